/*
 * Receives a loaded native ad for the main screen. It calls a() on any ad the activity held
 * before, stores the new one, and inflates and fills an ad_unified view. It then swaps that view
 * into the placeholder frame and shows the ad area in place of the preview image.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valrelin.textonphoto.Main_Activity;
import com.valrelin.textonphoto.R;

public class MainNativeAdListener implements c.c.b.a.a.b.j.a_2 {

    public final Main_Activity mainActivity;

    public MainNativeAdListener(Main_Activity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void a(c.c.b.a.a.b.j nativeAd) {
        // On the first load the stored ad is null, so only a later ad makes the previous one
        // receive a().
        if (Main_Activity.getNativeAd(mainActivity) != null) {
            Main_Activity.getNativeAd(mainActivity).a();
        }

        Main_Activity.setNativeAd(mainActivity, nativeAd);

        FrameLayout frameLayout = mainActivity.findViewById(R.id.fl_adplaceholder);
        // The view is inflated without a parent because it is attached to the frame by hand below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) mainActivity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        Main_Activity.populateNativeAdView(mainActivity, nativeAd, adView);

        // Clearing the frame first keeps only one ad view in it when ads arrive more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        mainActivity.nativeAdLayout.setVisibility(View.VISIBLE);
        // The preview image is hidden so the ad layout takes its place.
        mainActivity.previewImage.setVisibility(View.GONE);
    }
}
