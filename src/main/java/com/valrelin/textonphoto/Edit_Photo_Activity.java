/*
 * Runs the photo editing screen. It shows one bitmap, lets the user switch a single horizontal
 * RecyclerView between frame, filter and sticker pickers, and stacks movable text and sticker
 * views in overlayLayout above the photo. onCreate wires every button and builds imageProcessor
 * and interstitialAd, and each picker is rebuilt from scratch on every tap of its button. Text
 * editing goes through Text_Activity under request code 9082: openNewTextEditor and
 * editSelectedText send a bundle of box and style values, and onActivityResult reads them back
 * into a TextInfo. The static ImageItem.currentBitmap is shared state: onCreate may replace it,
 * and onFilterSelected renders from it. clearBorders runs before most actions so that no overlay
 * keeps its border showing.
 */
package com.valrelin.textonphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.filters.AutumnFilter;
import app.ui.filters.FilterAdapter;
import app.ui.filters.FilterItem;
import app.ui.handlers.filters.FreshFilter;
import app.ui.handlers.filters.LomoFilter;
import app.ui.handlers.filters.MonochromeFilter;
import app.ui.handlers.filters.NashvilleFilter;
import app.ui.handlers.filters.TropicFilter;
import app.ui.handlers.filters.ValenciaFilter;
import app.ui.handlers.AppSettings;
import app.ui.handlers.ApplyClickListener;
import app.ui.handlers.BackClickListener;
import app.ui.handlers.EditTouchListener;
import app.ui.handlers.FrameItemClickListener;
import app.ui.handlers.ItemClickListener;
import app.ui.handlers.ProgressDialogFragment;
import app.ui.handlers.ReadyCallback;
import app.ui.handlers.SaveMenuItemListener;
import app.ui.handlers.SparkleStyleClickListener;
import app.ui.handlers.TextStyleClickListener;
import app.ui.handlers.model.ImageItem;
import view.gesture.BorderedImageView;
import view.gesture.BorderedView;
import view.gesture.ImageInfo;
import app.ui.handlers.gesture.TextInfo;

import c.c.b.a.a.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is the callback for FilterAdapter selections and for touches on both overlay view
 * types, so overlays added here call back into this instance. The overridden methods with empty
 * bodies meet their inherited or interface contracts without doing anything.
 */
@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility", "SetTextI18n", "InlinedApi"})
public class Edit_Photo_Activity extends ProgressDialogFragment implements FilterAdapter.FilterSelectionCallback, BorderedView.TouchListener, BorderedImageView.TouchListener {
    // Replaced by a new adapter on every tap of the sticker button, and read back through
    // getStickerAdapter.
    public StickerAdapter stickerAdapter;
    public TextView titleView;
    public LinearLayout effectLayout;
    // Written by both adapters' onBindViewHolder and by setSelectedItem.
    public ImageItem selectedItem;
    public ImageView abcButton, textIcon, resultView, sparkleButton, frameImage;
    public FilterAdapter filterAdapter;
    public FrameAdapter frameAdapter;
    // Only read and written through the static accessors below.
    public String imagePath;
    public CustomSquareLayout mainFrame;
    public RecyclerView optionList;
    // Created and set up in onCreate. showAdOrProceed checks it for null before using it.
    public i_2 interstitialAd;
    // Last overlay view reported to onTouchDown.
    public View touchedView;
    public ImageView stickerButton;
    // Empty list given to the first FilterAdapter in onCreate. The filter button later replaces
    // that adapter with one built from its own 21 entries.
    public ArrayList<FilterItem> filters = new ArrayList<>();
    public ImageView effectButton, backgroundButton;
    // Set by editSelectedText and cleared in onActivityResult for both outcomes of request 9082.
    // It decides whether returned text updates the topmost overlay or becomes a new one.
    public boolean isEditingText = false;
    // overlayLayout stacks the text and sticker views in child order, with the last child drawn on
    // top; editSelectedText reads that last child.
    public RelativeLayout backLayout, photoLayout, overlayLayout;
    // onFilterSelected uses this without a null check, so it must be created in onCreate before
    // any filter is picked.
    public d.a.a.a.a.b_2 imageProcessor;

    // Opens Text_Activity for a new text box: a 200 dp square centred in photoLayout, with empty
    // text and font, white text at alpha 100, a black shadow at 5, background alpha 0 and no
    // rotation. Example: if photoLayout is 1080 px wide and dpToPx gives 300 for 100 dp and 600
    // for 200 dp, then X = 540 - 300 = 240, and the box spans 240 to 840.
    public final void openNewTextEditor() {
        try{
            // Hides every overlay border before the editor covers the screen.
            clearBorders();

            Intent textIntent = new Intent(this, Text_Activity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("X",(photoLayout.getWidth()/2)- ImageItem.dpToPx(this,100));
            bundle.putInt("Y",(photoLayout.getHeight()/2)- ImageItem.dpToPx(this,100));
            bundle.putInt("wi", ImageItem.dpToPx(this,200));
            bundle.putInt("he", ImageItem.dpToPx(this,200));
            bundle.putString("text","");
            bundle.putString("fontName","");
            bundle.putInt("tColor", Color.WHITE);
            bundle.putInt("tAlpha",100);
            bundle.putInt("shadowColor", Color.BLACK);
            bundle.putInt("shadowProg",5);
            bundle.putInt("bgDrawable",0);
            bundle.putInt("bgColor",Color.BLACK);
            bundle.putInt("bgAlpha",0);
            bundle.putFloat("rotation",0f);
            bundle.putString("view","mosaic");

            textIntent.putExtras(bundle);
            // isEditingText is left unchanged here, so while it is false onActivityResult adds the
            // answer as a new text view.
            startActivityForResult(textIntent,9082);
        }
        catch(OutOfMemoryError ex){
            // Each listed failure, such as a NullPointerException when photoLayout is not yet set,
            // is only logged, and the method returns without opening the editor.
            ex.printStackTrace();
        }
        catch(ArrayIndexOutOfBoundsException ex){
            ex.printStackTrace();
        }
        catch(android.content.ActivityNotFoundException ex){
            ex.printStackTrace();
        }
        catch(Resources.NotFoundException ex){
            ex.printStackTrace();
        }
        catch(NullPointerException ex){
            ex.printStackTrace();
        }
        catch (StackOverflowError ex){
            ex.printStackTrace();
        }
        catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void onOptionPicked(View clickedView, String optionName) {

    }

    // Maps a picker index to a filter object, hands it to imageProcessor and shows the processed
    // bitmap in resultView. Indices 0 to 20 line up with the 21 entries listed by the filter
    // button: index 4 is B&W and gets MonochromeFilter, and index 9, Mellow, passes pf3 to
    // lookupFilter.
    @Override
    public void onFilterSelected(int index) {
        d.a.a.a.a.b_2 processor = imageProcessor;
        // Built on every call, even when a case below replaces it. filter already points at it, so
        // cases 8 to 20 only pass their bitmap and leave filter as it is.
        d.a.a.a.a.d_2 lookupFilter = new d.a.a.a.a.d_2();
        d.a.a.a.a.c_2 filter = lookupFilter;
        switch (index) {
            case 0:
                filter = new d.a.a.a.a.c_2();
                break;
            case 1:
                filter = new TropicFilter(this);
                break;
            case 2:
                filter = new ValenciaFilter(this);
                break;
            case 3:
                filter = new NashvilleFilter(this);
                break;
            case 4:
                filter = new MonochromeFilter(this);
                break;
            case 5:
                filter = new LomoFilter(this);
                break;
            case 6:
                filter = new AutumnFilter(this);
                break;
            case 7:
                filter = new FreshFilter(this);
                break;
            // The remaining entries are lookup filters fed with a preset image
            case 8:
                // The drawable is decoded again on each selection; nothing here caches it.
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf2));
                break;
            case 9:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf3));
                break;
            case 10:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf6));
                break;
            case 11:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf8));
                break;
            case 12:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf10));
                break;
            case 13:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf11));
                break;
            case 14:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf12));
                break;
            case 15:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf14));
                break;
            case 16:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf17));
                break;
            case 17:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf18));
                break;
            case 18:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf24));
                break;
            case 19:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf28));
                break;
            case 20:
                lookupFilter.a(BitmapFactory.decodeResource(getResources(), R.drawable.pf32));
                break;
            default:
                // Any index outside 0 to 20 stores null as the processor's filter.
                filter = null;
                break;
        }
        // The order matters: store the filter in field c, pass c on through field a, call a(), and
        // render last so the new filter is in place.
        processor.c = filter;
        processor.a.a(processor.c);
        processor.a();
        // The input is the static ImageItem.currentBitmap, not the bitmap resultView shows now.
        resultView.setImageBitmap(imageProcessor.a(ImageItem.currentBitmap));
    }

    // Writes the bitmap as a full quality JPEG under a folder named after the app on external
    // storage and returns its absolute path, or null when storage is not mounted or the write fails.
    public static String saveBitmap(Context context, Bitmap bmp, String fileName) {
        File file = null;
        // Any storage state other than mounted returns null before a file is created.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File extBaseDir = Environment.getExternalStorageDirectory();
            // The folder name comes from the app_name string resource. mkdirs also creates any
            // missing parent folders.
            File extfile = new File(extBaseDir + File.separator + context.getResources().getString(R.string.app_name));
            if (!extfile.exists()) {
                extfile.mkdirs();
            }
            // The yyyyMMddHHmmss stamp adds 14 digits, so a fileName of photo becomes photo_ plus
            // 14 digits plus .jpg. Two saves with the same fileName in the same second target the
            // same file.
            file = new File(extfile.getAbsolutePath() + "/" + fileName + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
        } else {
            return null;
        }
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality that compress accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Sent only after a successful write. It asks the media scanner to index the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    // Adds a sticker as a BorderedView: a 140 dp square centred in photoLayout, whose ImageInfo
    // carries the drawable id in order and the caption "res". With a 1080 px wide layout and
    // dpToPx giving 210 for 70 dp, left = 540 - 210 = 330.
    public void addSticker(int resId) {

        try {
            clearBorders();
            ImageInfo stkInfo = new ImageInfo();
            stkInfo.left = (photoLayout.getWidth())/ 2 - ImageItem.dpToPx(Edit_Photo_Activity.this, 70);
            stkInfo.top = (photoLayout.getHeight()) / 2 - ImageItem.dpToPx(Edit_Photo_Activity.this, 70);
            stkInfo.width = ImageItem.dpToPx(Edit_Photo_Activity.this, 140);
            stkInfo.height = ImageItem.dpToPx(Edit_Photo_Activity.this, 140);
            stkInfo.scale=0;
            stkInfo.order=resId;
            stkInfo.caption = "res";

            BorderedView stickerView = new BorderedView(this);
            stickerView.setComponentInfo(stkInfo);

            // Appended as the last child, so it draws above every earlier overlay.
            overlayLayout.addView(stickerView);
            // This activity becomes the touch listener so touches reach onTouchDown. The border
            // starts hidden.
            stickerView.setTouchListener(this);
            stickerView.setBorderVisibility(false);

        }
        catch(OutOfMemoryError ex){
            // Failures are only logged, and whatever steps ran before the failure stay in effect.
            ex.printStackTrace();
        }
        catch(ArrayIndexOutOfBoundsException ex){
            ex.printStackTrace();
        }
        catch(android.content.ActivityNotFoundException ex){
            ex.printStackTrace();
        }
        catch(Resources.NotFoundException ex){
            ex.printStackTrace();
        }
        catch(NullPointerException ex){
            ex.printStackTrace();
        }
        catch (StackOverflowError ex){
            ex.printStackTrace();
        }
        catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }
    }

    // Reopens Text_Activity for the topmost overlay child, sending its TextInfo under the same
    // keys openNewTextEditor uses. It sets isEditingText so the result updates that view in place.
    // The last child must be a BorderedImageView, because the cast has no guard and this method
    // catches nothing.
    @Override
    public void editSelectedText(){
        clearBorders();
        isEditingText = true;

        TextInfo currentTxtInfo = ((BorderedImageView) overlayLayout.getChildAt(overlayLayout.getChildCount()-1)).getTextInfo();
        Intent textIntent = new Intent(this, Text_Activity.class);

        Bundle bundle = new Bundle();
        // The cast to int drops any fractional part, so a posX of 240.7 is sent as 240.
        bundle.putInt("X",(int) currentTxtInfo.posX);
        bundle.putInt("Y",(int) currentTxtInfo.posY);
        bundle.putInt("wi",currentTxtInfo.width);
        bundle.putInt("he",currentTxtInfo.height);
        bundle.putString("text",currentTxtInfo.text);
        bundle.putString("fontName",currentTxtInfo.fontName);
        bundle.putInt("tColor",currentTxtInfo.textColor);
        bundle.putInt("tAlpha",currentTxtInfo.textAlpha);
        bundle.putInt("shadowColor",currentTxtInfo.shadowColor);
        bundle.putInt("shadowProg",currentTxtInfo.shadowProgress);
        bundle.putString("bgDrawable",currentTxtInfo.bgDrawable);
        bundle.putInt("bgColor",currentTxtInfo.bgColor);
        bundle.putInt("bgAlpha",currentTxtInfo.bgAlpha);
        bundle.putFloat("rotation",currentTxtInfo.rotation);

        textIntent.putExtras(bundle);
        // Same request code as a new text box; only isEditingText tells the two apart when the
        // answer arrives.
        startActivityForResult(textIntent,9082);
    }

    // Nothing to do once the ad is gone
    public final void onAdClosed() {
    }

    /***
     * Applies the result of the text editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only the text editor's request code is handled. Results for any other code are
            // ignored.
            if (requestCode == 9082 && resultCode == RESULT_OK) {
                clearBorders();
                // data is used without a null check. A null Intent raises a NullPointerException,
                // which the outer catch logs, and no overlay changes.
                Bundle bundle = data.getExtras();
                TextInfo textInfo = new TextInfo();
                // Each key falls back to a default when it is missing: 0 for the position, 200 dp
                // for each side, empty text and font, alpha 100, shadow 5, background alpha 255
                // and no rotation.
                textInfo.posX = bundle.getInt("X", 0);
                textInfo.posY = bundle.getInt("Y", 0);
                textInfo.width = bundle.getInt("wi", ImageItem.dpToPx(Edit_Photo_Activity.this, 200));
                textInfo.height = bundle.getInt("he", ImageItem.dpToPx(Edit_Photo_Activity.this, 200));
                textInfo.text = bundle.getString("text", "");
                textInfo.fontName = bundle.getString("fontName", "");
                textInfo.textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
                textInfo.textAlpha = bundle.getInt("tAlpha", 100);
                textInfo.shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                textInfo.shadowProgress = bundle.getInt("shadowProg", 5);
                textInfo.bgColor = bundle.getInt("bgColor", 0);
                textInfo.bgDrawable = bundle.getString("bgDrawable", "0");
                textInfo.bgAlpha = bundle.getInt("bgAlpha", 255);
                textInfo.rotation = bundle.getFloat("rotation", 0f);

                try {
                    // When editing, the topmost child is updated and the flag is cleared.
                    // Otherwise a new BorderedImageView is appended on top, given this activity as
                    // its touch listener and shown without a border.
                    if (isEditingText) {
                        BorderedImageView tv = (BorderedImageView) overlayLayout.getChildAt(overlayLayout.getChildCount() - 1);
                        tv.setTextInfo(textInfo);
                        isEditingText = false;
                    } else {
                        clearBorders();
                        BorderedImageView txtVw = new BorderedImageView(this);
                        overlayLayout.addView(txtVw);
                        txtVw.setTextInfo(textInfo);
                        txtVw.setTouchListener(this);
                        txtVw.setBorderVisibility(false);
                    }
                } catch (OutOfMemoryError ex) {
                    // These handlers cover building or updating the view. The outer handlers cover
                    // reading the bundle.
                    ex.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                } catch (android.content.ActivityNotFoundException ex) {
                    ex.printStackTrace();
                } catch (Resources.NotFoundException ex) {
                    ex.printStackTrace();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                } catch (StackOverflowError ex) {
                    ex.printStackTrace();
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == 9082) {
                // For a cancelled or failed result, borders are hidden and the flag is reset so
                // the next answer counts as new text.
                clearBorders();
                isEditingText = false;
            }
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        } catch (android.content.ActivityNotFoundException ex) {
            ex.printStackTrace();
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (StackOverflowError ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Cleaner.clean runs before finish. super.onBackPressed is not called, so finish alone
        // closes the screen.
        Cleaner.clean();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view has to be set before any findViewById below can find its views.
        setContentView(R.layout.activity_edit);

        // h is a static int. It is filled with the display width in pixels only while it is still
        // 0, so later launches reuse the first value measured.
        if (c.c.b.a.b.b.i.h == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            c.c.b.a.b.b.i.h = metrics.widthPixels;
        }
        int screenWidth = c.c.b.a.b.b.i.h;

        mainFrame = findViewById(R.id.main_frm);
        photoLayout = findViewById(R.id.rlphoto);
        resultView = findViewById(R.id.rlend);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.titleView = toolbar.findViewById(R.id.toolbar_title);
        toolbar.inflateMenu(R.menu.editmenu);
        // The title font is loaded from the ImageItem.fontPath asset. The filter and sticker
        // buttons apply it again.
        this.titleView.setTypeface(Typeface.createFromAsset(getAssets(), ImageItem.fontPath));

        overlayLayout = findViewById(R.id.txt_stkr_rel);

        frameImage = findViewById(R.id.ivframe);

        optionList = findViewById(R.id.rvselect);
        backLayout = findViewById(R.id.rlback);
        // The option list scrolls horizontally. Each picker button sets a new horizontal
        // LinearLayoutManager before swapping in its adapter.
        optionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundButton = findViewById(R.id.icbackground);
        backgroundButton.setOnClickListener(new FrameClickListener());
        effectButton = findViewById(R.id.iceffect);
        effectButton.setOnClickListener(new FilterClickListener());
        stickerButton = findViewById(R.id.icsticker);
        stickerButton.setOnClickListener(new StickerClickListener());
        abcButton = findViewById(R.id.icabc);
        // Touches on backLayout go to EditTouchListener, and the text buttons get handlers that
        // hold this activity.
        backLayout.setOnTouchListener(new EditTouchListener(this));
        abcButton.setOnClickListener(new TextStyleClickListener(this));
        sparkleButton = findViewById(R.id.icsparkle);
        sparkleButton.setOnClickListener(new SparkleStyleClickListener(this));
        textIcon = findViewById(R.id.ictext);
        textIcon.setOnClickListener(new ApplyClickListener(this));

        // The first adapter shows the empty filters list until a picker button replaces it.
        optionList.setAdapter(new FilterAdapter(this, filters));

        imageProcessor = new d.a.a.a.a.b_2(this);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        effectLayout = findViewById(R.id.llefectshow);

        // Mode 1 shows currentBitmap in resultView with the effect bar visible. Mode 2 shows a
        // frame in frameImage with the bar hidden. Any other mode changes neither view.
        if (AppSettings.mode == 1) {
            resultView.setImageBitmap(ImageItem.currentBitmap);
            effectLayout.setVisibility(View.VISIBLE);
        } else if(AppSettings.mode==2) {
            // Mode 2 replaces the static currentBitmap with the drawable at frameIndex. An index
            // outside frameResIds throws ArrayIndexOutOfBoundsException, which onCreate does not
            // catch.
            ImageItem.currentBitmap = BitmapFactory.decodeResource(getApplication().getResources(), AppSettings.frameResIds[AppSettings.frameIndex]);

            frameImage.setImageBitmap(ImageItem.currentBitmap);
            effectLayout.setVisibility(View.GONE);
        }


        // Toolbar menu clicks, including save, go to SaveMenuItemListener.
        toolbar.setOnMenuItemClickListener(new SaveMenuItemListener(this));


        // Interstitial Ad
        interstitialAd = new i_2(this);
        // The id comes from a string resource, and ReadyCallback is registered before any request
        // is sent.
        interstitialAd.a(getString(R.string.ad_id_interstitial));
        interstitialAd.a(new ReadyCallback(this));
        // A request is built and passed on only when both b() and a() return false.
        if (! interstitialAd.b() && ! interstitialAd.a()) {
            c.c.b.a.a.e_2 adRequest = new c.c.b.a.a.e_2.a_2().a();
            interstitialAd.a.a(adRequest.a);
        }
    }

    // These static accessors let code that holds the activity reach its public fields. Each setter
    // returns the value it stored, so setImagePath(activity, p) returns p.
    public static TextView getTitleView(Edit_Photo_Activity activity) {
        return activity.titleView;
    }

    public static FilterAdapter setFilterAdapter(Edit_Photo_Activity activity, FilterAdapter adapter) {
        activity.filterAdapter = adapter;
        return adapter;
    }

    public static ImageItem setSelectedItem(Edit_Photo_Activity activity, ImageItem item) {
        activity.selectedItem = item;
        return item;
    }

    public static StickerAdapter setStickerAdapter(Edit_Photo_Activity activity, StickerAdapter adapter) {
        activity.stickerAdapter = adapter;
        return adapter;
    }

    public static FrameAdapter setFrameAdapter(Edit_Photo_Activity activity, FrameAdapter adapter) {
        activity.frameAdapter = adapter;
        return adapter;
    }

    public static String setImagePath(Edit_Photo_Activity activity, String path) {
        activity.imagePath = path;
        return path;
    }

    public static StickerAdapter getStickerAdapter(Edit_Photo_Activity activity) {
        return activity.stickerAdapter;
    }

    public static ImageView getFrameImage(Edit_Photo_Activity activity) {
        return activity.frameImage;
    }

    // Delegates to openNewTextEditor, so it gets the same centred box and the same logging of
    // failures.
    public static void launchTextEditor(Edit_Photo_Activity activity) {
        activity.openNewTextEditor();
    }

    public static CustomSquareLayout getMainFrame(Edit_Photo_Activity activity) {
        return activity.mainFrame;
    }

    public static String getImagePath(Edit_Photo_Activity activity) {
        return activity.imagePath;
    }

    public static FrameAdapter getFrameAdapter(Edit_Photo_Activity activity) {
        return activity.frameAdapter;
    }

    public static FilterAdapter getFilterAdapter(Edit_Photo_Activity activity) {
        return activity.filterAdapter;
    }

    public static ImageItem getSelectedItem(Edit_Photo_Activity activity) {
        return activity.selectedItem;
    }

    // Hides every overlay border, then stores the view in touchedView when it differs from the one
    // already stored.
    @Override
    public void onTouchDown(View view) {
        clearBorders();
        if (view != this.touchedView) {
            clearBorders();
            this.touchedView = view;
        }
    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onEditorClosed() {

    }

    // Rebuilds the frame picker on each tap from drawables fr1 to fr26 in that order.
    // FrameItemClickListener later receives the adapter and the tapped position.
    class FrameClickListener implements View.OnClickListener {
        public FrameClickListener() {
        }

        @Override
        public void onClick(View v) {
            clearBorders();
            ArrayList<ImageItem> all = new ArrayList();

            all.add(new ImageItem(R.drawable.fr1));
            all.add(new ImageItem(R.drawable.fr2));
            all.add(new ImageItem(R.drawable.fr3));
            all.add(new ImageItem(R.drawable.fr4));
            all.add(new ImageItem(R.drawable.fr5));
            all.add(new ImageItem(R.drawable.fr6));
            all.add(new ImageItem(R.drawable.fr7));
            all.add(new ImageItem(R.drawable.fr8));
            all.add(new ImageItem(R.drawable.fr9));
            all.add(new ImageItem(R.drawable.fr10));
            all.add(new ImageItem(R.drawable.fr11));
            all.add(new ImageItem(R.drawable.fr12));
            all.add(new ImageItem(R.drawable.fr13));
            all.add(new ImageItem(R.drawable.fr14));
            all.add(new ImageItem(R.drawable.fr15));
            all.add(new ImageItem(R.drawable.fr16));
            all.add(new ImageItem(R.drawable.fr17));
            all.add(new ImageItem(R.drawable.fr18));
            all.add(new ImageItem(R.drawable.fr19));
            all.add(new ImageItem(R.drawable.fr20));
            all.add(new ImageItem(R.drawable.fr21));
            all.add(new ImageItem(R.drawable.fr22));
            all.add(new ImageItem(R.drawable.fr23));
            all.add(new ImageItem(R.drawable.fr24));
            all.add(new ImageItem(R.drawable.fr25));
            all.add(new ImageItem(R.drawable.fr26));
            // A new adapter replaces the old one on every tap, so any state in the previous
            // adapter is dropped.
            frameAdapter = new FrameAdapter(all);
            optionList.setLayoutManager(new LinearLayoutManager(Edit_Photo_Activity.this, LinearLayoutManager.HORIZONTAL, false));

            optionList.setAdapter(frameAdapter);
        }
    }

    // Rebuilds the filter picker on each tap, and also restores the title font.
    class FilterClickListener implements View.OnClickListener {
        public FilterClickListener() {
        }

        @Override
        public void onClick(View v) {
            clearBorders();
            titleView.setTypeface(Typeface.createFromAsset(Edit_Photo_Activity.this.getAssets(), ImageItem.fontPath));
            ArrayList<FilterItem> all = new ArrayList();
            // The order here must match the switch in onFilterSelected: position 0 is Original and
            // position 20 is Forest, 21 entries in all.
            all.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));

            all.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
            all.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
            all.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
            all.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
            all.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
            all.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
            all.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
            all.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
            all.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
            all.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
            all.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
            all.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
            all.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
            all.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
            all.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
            all.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
            all.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
            all.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
            all.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
            all.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));

            // The adapter is given this activity, which implements
            // FilterAdapter.FilterSelectionCallback.
            filterAdapter = new FilterAdapter(Edit_Photo_Activity.this, all);
            optionList.setLayoutManager(new LinearLayoutManager(Edit_Photo_Activity.this, LinearLayoutManager.HORIZONTAL, false));

            optionList.setAdapter(filterAdapter);
        }
    }

    // Rebuilds the sticker picker from 55 drawables. The numbers in the names skip some values, so
    // a list position is not the number in the name.
    class StickerClickListener implements View.OnClickListener {
        public StickerClickListener() {
        }

        @Override
        public void onClick(View v) {
            clearBorders();

            titleView.setTypeface(Typeface.createFromAsset(Edit_Photo_Activity.this.getAssets(), ImageItem.fontPath));

            ArrayList<ImageItem> all = new ArrayList();

              all.add(new ImageItem(R.drawable.sticker_00001));
              all.add(new ImageItem(R.drawable.sticker_00002));
              all.add(new ImageItem(R.drawable.sticker_00003));
              all.add(new ImageItem(R.drawable.sticker_00004));
              all.add(new ImageItem(R.drawable.sticker_00005));
              all.add(new ImageItem(R.drawable.sticker_00006));
              all.add(new ImageItem(R.drawable.sticker_00007));
              all.add(new ImageItem(R.drawable.sticker_00008));
              all.add(new ImageItem(R.drawable.sticker_00009));
              all.add(new ImageItem(R.drawable.sticker_000010));
              all.add(new ImageItem(R.drawable.sticker_000018));
              all.add(new ImageItem(R.drawable.sticker_000019));
              all.add(new ImageItem(R.drawable.sticker_000020));
              all.add(new ImageItem(R.drawable.sticker_000021));
              all.add(new ImageItem(R.drawable.sticker_000022));
              all.add(new ImageItem(R.drawable.sticker_000023));
              all.add(new ImageItem(R.drawable.sticker_000024));
              all.add(new ImageItem(R.drawable.sticker_000025));
              all.add(new ImageItem(R.drawable.sticker_000026));
              all.add(new ImageItem(R.drawable.sticker_000027));
              all.add(new ImageItem(R.drawable.sticker_000028));
              all.add(new ImageItem(R.drawable.sticker_000029));

              all.add(new ImageItem(R.drawable.sticker_000030));
              all.add(new ImageItem(R.drawable.sticker_000031));
              all.add(new ImageItem(R.drawable.sticker_000032));
              all.add(new ImageItem(R.drawable.sticker_000033));
              all.add(new ImageItem(R.drawable.sticker_000034));
              all.add(new ImageItem(R.drawable.sticker_000035));
              all.add(new ImageItem(R.drawable.sticker_000036));
              all.add(new ImageItem(R.drawable.sticker_000037));
              all.add(new ImageItem(R.drawable.sticker_000038));
              all.add(new ImageItem(R.drawable.sticker_000039));

              all.add(new ImageItem(R.drawable.sticker_000040));
              all.add(new ImageItem(R.drawable.sticker_000041));
              all.add(new ImageItem(R.drawable.sticker_000042));
              all.add(new ImageItem(R.drawable.sticker_000043));
              all.add(new ImageItem(R.drawable.sticker_000044));
              all.add(new ImageItem(R.drawable.sticker_000045));
              all.add(new ImageItem(R.drawable.sticker_000047));
              all.add(new ImageItem(R.drawable.sticker_000048));
              all.add(new ImageItem(R.drawable.sticker_000049));

              all.add(new ImageItem(R.drawable.sticker_000050));
              all.add(new ImageItem(R.drawable.sticker_000051));
              all.add(new ImageItem(R.drawable.sticker_000052));
              all.add(new ImageItem(R.drawable.sticker_000053));
              all.add(new ImageItem(R.drawable.sticker_000054));
              all.add(new ImageItem(R.drawable.sticker_000055));
              all.add(new ImageItem(R.drawable.sticker_000056));
              all.add(new ImageItem(R.drawable.sticker_00057));
              all.add(new ImageItem(R.drawable.sticker_00058));
              all.add(new ImageItem(R.drawable.sticker_00059));

              all.add(new ImageItem(R.drawable.sticker_00060));
              all.add(new ImageItem(R.drawable.sticker_00061));
              all.add(new ImageItem(R.drawable.sticker_00062));
              all.add(new ImageItem(R.drawable.sticker_00063));

            // A new StickerAdapter on every tap. It is stored in stickerAdapter, where
            // getStickerAdapter can read it.
            stickerAdapter = new Edit_Photo_Activity.StickerAdapter(all);

            optionList.setLayoutManager(new LinearLayoutManager(Edit_Photo_Activity.this, LinearLayoutManager.HORIZONTAL, false));

            optionList.setAdapter(stickerAdapter);
        }
    }




    // Sticker adapter
    public class StickerAdapter extends RecyclerView.Adapter {
        /**
         * The list given to the constructor is kept as is, not copied. getItemCount reads its size
         * on each call.
         */
        public List<ImageItem> items;
        /**
         * The enclosing activity, exposed so click handlers holding the adapter can reach it.
         */
        public Edit_Photo_Activity activity = Edit_Photo_Activity.this;

        public StickerAdapter(List<ImageItem> itms) {
            this.items = itms;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is inflated from the stickerstyle layout without attaching it, because
            // RecyclerView attaches it itself.
            return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerstyle, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            StickerViewHolder holder = (StickerViewHolder) viewHolder;
            selectedItem = items.get(position);

            // Glide loads the drawable id, boxed as an Integer, into the holder's image.
            com.bumptech.glide.Glide.with(Edit_Photo_Activity.this).load(Integer.valueOf(selectedItem.resId)).into(holder.imageView);
            // The listener keeps the position given at bind time, together with the adapter.
            holder.imageView.setOnClickListener(new ItemClickListener(this, position));
        }

        /**
         * Looks up the image view once so each later bind can reuse it.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public StickerViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.myimgSticker);
            }
        }
    }


    // When interstitialAd exists and a() returns true, a.d() is called and onAdClosed is skipped.
    // Otherwise onAdClosed runs at once, and because its body is empty that path has no effect.
    public static void showAdOrProceed(Edit_Photo_Activity edit_photo_activity) {
        boolean adShown = false;
        if (edit_photo_activity.interstitialAd != null && edit_photo_activity.interstitialAd.a()) {
            adShown = true;
            edit_photo_activity.interstitialAd.a.d();
        }
        if (!adShown) {
            edit_photo_activity.onAdClosed();
        }
    }

    // Calls onAdClosed unconditionally, without checking interstitialAd.
    public static void proceedAfterAd(Edit_Photo_Activity edit_photo_activity) {
        edit_photo_activity.onAdClosed();
    }

    // Walks every direct child of overlayLayout and hides the border of each BorderedImageView or
    // BorderedView, leaving other child types alone. overlayLayout must already be set by
    // onCreate.
    public void clearBorders() {
        int childCount = this.overlayLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.overlayLayout.getChildAt(i);
            if (child instanceof BorderedImageView) {
                ((BorderedImageView) child).setBorderVisibility(false);
            }
            if (child instanceof BorderedView) {
                ((BorderedView) child).setBorderVisibility(false);
            }
        }
    }


    // Frame adapter
    public class FrameAdapter extends RecyclerView.Adapter {
        /**
         * Same pattern as StickerAdapter: the given list is kept by reference and sized on each
         * call.
         */
        public List<ImageItem> items;
        public Edit_Photo_Activity activity = Edit_Photo_Activity.this;

        public FrameAdapter(List<ImageItem> itms) {
            this.items = itms;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Frames reuse the sticker item layout and its myimgSticker image view.
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerstyle, parent, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FrameViewHolder holder = (FrameViewHolder) viewHolder;
            selectedItem = items.get(position);

            // Glide loads the frame drawable id into the item image.
            com.bumptech.glide.Glide.with(Edit_Photo_Activity.this).load(Integer.valueOf(selectedItem.resId)).into(holder.imageView);
            // Taps go to FrameItemClickListener with this adapter and the position fixed at bind
            // time.
            holder.imageView.setOnClickListener(new FrameItemClickListener(this, position));
        }

        /**
         * Holds the image view found once at creation, for reuse on later binds.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public FrameViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.myimgSticker);
            }
        }
    }

}
