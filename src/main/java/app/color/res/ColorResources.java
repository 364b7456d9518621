/*
 * Holds a table of int identifiers as static final fields, with no methods, so callers read values
 * such as ColorResources.accent_material_dark directly. Values grow in declaration order from
 * 2131099650 to 2131099876 but skip numbers, so no field's value can be found by counting from
 * another. The ucrop_color_ fields from active_controls_color through widget_rotate_mid_line are
 * declared without values and set in the static block, while every other field has its value in
 * its declaration.
 */
package app.color.res;

/**
 * Final and with only static members, so nothing here depends on creating an instance.
 */
public final class ColorResources {
    /**
     * Many _dark and _light pairs sit next to each other and differ by one, as here 2131099650 and
     * 2131099651, but adding one to a dark value gives the light value only where the table shows
     * it, so each field should be read by name.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
    public static final int abc_background_cache_hint_selector_material_light = 2131099651;
    public static final int abc_btn_colored_borderless_text_material = 2131099652;
    public static final int abc_btn_colored_text_material = 2131099653;
    public static final int abc_color_highlight_material = 2131099654;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_input_method_navigation_guard = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    /**
     * abc_search_url_text and its normal, pressed and selected variants take four consecutive
     * values, 2131099662 through 2131099665.
     */
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * The values jump from 2131099675 to 2131099677 here, one of several gaps, so a number between
     * two fields need not belong to any field in this class.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int background_floating_material_dark = 2131099677;
    public static final int background_floating_material_light = 2131099678;
    public static final int background_material_dark = 2131099679;
    public static final int background_material_light = 2131099680;
    public static final int bright_foreground_disabled_material_dark = 2131099681;
    public static final int bright_foreground_disabled_material_light = 2131099682;
    public static final int bright_foreground_inverse_material_dark = 2131099683;
    public static final int bright_foreground_inverse_material_light = 2131099684;
    public static final int bright_foreground_material_dark = 2131099685;
    public static final int bright_foreground_material_light = 2131099686;
    /**
     * Another gap: bright_foreground_material_light ends at 2131099686 and button_material_dark
     * starts at 2131099691, five numbers later.
     */
    public static final int button_material_dark = 2131099691;
    public static final int button_material_light = 2131099692;
    public static final int cardview_dark_background = 2131099693;
    public static final int cardview_light_background = 2131099694;
    public static final int cardview_shadow_end_color = 2131099695;
    public static final int cardview_shadow_start_color = 2131099696;
    /**
     * The design_ fields are spread out from 2131099702 to 2131099739, with many values between
     * them not declared in this class.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099702;
    public static final int design_default_color_primary = 2131099724;
    public static final int design_default_color_primary_dark = 2131099725;
    public static final int design_error = 2131099730;
    public static final int design_fab_shadow_end_color = 2131099731;
    public static final int design_fab_shadow_mid_color = 2131099732;
    public static final int design_fab_shadow_start_color = 2131099733;
    public static final int design_fab_stroke_end_inner_color = 2131099734;
    public static final int design_fab_stroke_end_outer_color = 2131099735;
    public static final int design_fab_stroke_top_inner_color = 2131099736;
    public static final int design_fab_stroke_top_outer_color = 2131099737;
    /**
     * design_snackbar_background_color is the last design_ field; the dim_foreground_ fields
     * continue from 2131099740 with no gap.
     */
    public static final int design_snackbar_background_color = 2131099739;
    public static final int dim_foreground_disabled_material_dark = 2131099740;
    public static final int dim_foreground_disabled_material_light = 2131099741;
    public static final int dim_foreground_material_dark = 2131099742;
    public static final int dim_foreground_material_light = 2131099743;
    public static final int error_color_material_dark = 2131099744;
    public static final int error_color_material_light = 2131099745;
    public static final int foreground_material_dark = 2131099746;
    public static final int foreground_material_light = 2131099747;
    public static final int highlighted_text_material_dark = 2131099748;
    public static final int highlighted_text_material_light = 2131099749;
    /**
     * These fields follow name order rather than shade order, so material_grey_50 at 2131099757
     * comes after material_grey_300 at 2131099756; sorting by number does not sort by shade.
     */
    public static final int material_blue_grey_800 = 2131099750;
    public static final int material_blue_grey_900 = 2131099751;
    public static final int material_blue_grey_950 = 2131099752;
    public static final int material_deep_teal_200 = 2131099753;
    public static final int material_deep_teal_500 = 2131099754;
    public static final int material_grey_100 = 2131099755;
    public static final int material_grey_300 = 2131099756;
    public static final int material_grey_50 = 2131099757;
    public static final int material_grey_600 = 2131099758;
    public static final int material_grey_800 = 2131099759;
    public static final int material_grey_850 = 2131099760;
    public static final int material_grey_900 = 2131099761;
    /**
     * The mtrl_ fields run from 2131099778 to 2131099828 with frequent gaps, such as 2131099778 to
     * 2131099780 here.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099778;
    public static final int mtrl_bottom_nav_item_tint = 2131099780;
    public static final int mtrl_btn_bg_color_selector = 2131099782;
    public static final int mtrl_btn_ripple_color = 2131099783;
    public static final int mtrl_btn_stroke_color_selector = 2131099784;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099786;
    public static final int mtrl_btn_text_color_disabled = 2131099787;
    public static final int mtrl_btn_text_color_selector = 2131099788;
    public static final int mtrl_btn_transparent_bg_color = 2131099789;
    public static final int mtrl_chip_background_color = 2131099794;
    public static final int mtrl_chip_close_icon_tint = 2131099795;
    public static final int mtrl_chip_ripple_color = 2131099796;
    public static final int mtrl_chip_text_color = 2131099798;
    public static final int mtrl_fab_ripple_color = 2131099805;
    public static final int mtrl_scrim_color = 2131099817;
    public static final int mtrl_tabs_colored_ripple_color = 2131099818;
    public static final int mtrl_tabs_icon_color_selector = 2131099819;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099820;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099821;
    public static final int mtrl_tabs_ripple_color = 2131099822;
    public static final int mtrl_text_btn_text_color_selector = 2131099823;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099824;
    public static final int mtrl_textinput_disabled_color = 2131099825;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099826;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099828;
    /**
     * The two notification_ fields take consecutive values; 2131099831, between them and
     * primary_dark_material_dark, is not declared here.
     */
    public static final int notification_action_color_filter = 2131099829;
    public static final int notification_icon_bg_color = 2131099830;
    public static final int primary_dark_material_dark = 2131099832;
    public static final int primary_dark_material_light = 2131099833;
    public static final int primary_material_dark = 2131099834;
    public static final int primary_material_light = 2131099835;
    public static final int primary_text_default_material_dark = 2131099836;
    public static final int primary_text_default_material_light = 2131099837;
    public static final int primary_text_disabled_material_dark = 2131099838;
    public static final int primary_text_disabled_material_light = 2131099839;
    public static final int ripple_material_dark = 2131099841;
    public static final int ripple_material_light = 2131099842;
    public static final int secondary_text_default_material_dark = 2131099843;
    public static final int secondary_text_default_material_light = 2131099844;
    public static final int secondary_text_disabled_material_dark = 2131099845;
    public static final int secondary_text_disabled_material_light = 2131099846;
    /**
     * The six switch_thumb_ fields hold consecutive values, 2131099847 through 2131099852,
     * alternating dark and light.
     */
    public static final int switch_thumb_disabled_material_dark = 2131099847;
    public static final int switch_thumb_disabled_material_light = 2131099848;
    public static final int switch_thumb_material_dark = 2131099849;
    public static final int switch_thumb_material_light = 2131099850;
    public static final int switch_thumb_normal_material_dark = 2131099851;
    public static final int switch_thumb_normal_material_light = 2131099852;
    /**
     * The tooltip_background_ pair ends the fields that carry their values inline, at 2131099856;
     * 2131099857 is not declared.
     */
    public static final int tooltip_background_dark = 2131099855;
    public static final int tooltip_background_light = 2131099856;
    /**
     * Blank final: with no initializer here, Java requires the static block to assign it exactly
     * once. Unlike the fields with initializers, these are not compile-time constants, so other
     * classes read them at run time instead of inlining them, and they cannot be used as case
     * labels in a switch.
     */
    public static final int ucrop_color_active_controls_color;
    public static final int ucrop_color_crop_background;
    public static final int ucrop_color_default_crop_frame;
    public static final int ucrop_color_default_crop_grid;
    public static final int ucrop_color_default_dimmed;
    public static final int ucrop_color_default_logo;
    public static final int ucrop_color_progress_wheel_line;
    public static final int ucrop_color_statusbar;
    public static final int ucrop_color_toolbar;
    public static final int ucrop_color_toolbar_widget;
    public static final int ucrop_color_widget;
    public static final int ucrop_color_widget_active;
    public static final int ucrop_color_widget_background;
    public static final int ucrop_color_widget_rotate_mid_line;
    /**
     * From here the fields are constants again, with values above every value set in the static
     * block.
     */
    public static final int ucrop_color_widget_text = 2131099875;
    public static final int ucrop_scale_text_view_selector = 2131099876;

    static {
        // Runs once when the class is initialized, before any outside code can read these fields;
        // the values continue the ascending order from 2131099858 to 2131099874, skipping
        // 2131099864, 2131099865 and 2131099873.
        ucrop_color_active_controls_color = 2131099858;
        ucrop_color_crop_background = 2131099859;
        ucrop_color_default_crop_frame = 2131099860;
        ucrop_color_default_crop_grid = 2131099861;
        ucrop_color_default_dimmed = 2131099862;
        ucrop_color_default_logo = 2131099863;
        ucrop_color_progress_wheel_line = 2131099866;
        ucrop_color_statusbar = 2131099867;
        ucrop_color_toolbar = 2131099868;
        ucrop_color_toolbar_widget = 2131099869;
        ucrop_color_widget = 2131099870;
        ucrop_color_widget_active = 2131099871;
        ucrop_color_widget_background = 2131099872;
        ucrop_color_widget_rotate_mid_line = 2131099874;
    }
}
