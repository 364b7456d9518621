/*
 * Switches the edit activity's option list to a horizontal strip of sparkle stickers. On a click
 * it clears borders and sets the title typeface from the asset at ImageItem.fontPath. It then
 * builds 67 ImageItem entries from drawables, wraps them in a new StickerAdapter stored with
 * setStickerAdapter, and shows that stored adapter in optionList. TextStyleClickListener runs the
 * same steps with its own list, so each click replaces whichever set was shown before.
 */
package app.ui.handlers;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.handlers.model.ImageItem;

import com.valrelin.textonphoto.Edit_Photo_Activity;
import com.valrelin.textonphoto.R;

import java.util.ArrayList;

public class SparkleStyleClickListener implements View.OnClickListener {

    /**
     * Edit activity whose title typeface, stored adapter and optionList are rewritten on each
     * click.
     */
    public final Edit_Photo_Activity activity;

    public SparkleStyleClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearBorders();
        // A new Typeface is built from the asset on every click, and its path comes from
        // ImageItem, the same one the text set uses.
        Edit_Photo_Activity.getTitleView(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), ImageItem.fontPath));
        // A fresh list is built on each click, so no entries carry over from an earlier click on
        // this or the other style.
        ArrayList<ImageItem> stickers = new ArrayList<>();

        // List order sets adapter positions: index 0 is sparkle_00001, and ItemClickListener reads
        // items by that index.
        stickers.add(new ImageItem(R.drawable.sparkle_00001));
        stickers.add(new ImageItem(R.drawable.sparkle_00002));
        stickers.add(new ImageItem(R.drawable.sparkle_00003));
        stickers.add(new ImageItem(R.drawable.sparkle_00004));
        stickers.add(new ImageItem(R.drawable.sparkle_00005));
        stickers.add(new ImageItem(R.drawable.sparkle_00006));
        stickers.add(new ImageItem(R.drawable.sparkle_00007));
        stickers.add(new ImageItem(R.drawable.sparkle_00008));
        stickers.add(new ImageItem(R.drawable.sparkle_00009));
        stickers.add(new ImageItem(R.drawable.sparkle_00010));
        stickers.add(new ImageItem(R.drawable.sparkle_00011));
        stickers.add(new ImageItem(R.drawable.sparkle_00012));
        stickers.add(new ImageItem(R.drawable.sparkle_00013));
        stickers.add(new ImageItem(R.drawable.sparkle_00014));
        stickers.add(new ImageItem(R.drawable.sparkle_00015));
        stickers.add(new ImageItem(R.drawable.sparkle_00016));
        stickers.add(new ImageItem(R.drawable.sparkle_00017));
        stickers.add(new ImageItem(R.drawable.sparkle_00018));
        stickers.add(new ImageItem(R.drawable.sparkle_00019));
        // Names and indexes part ways from here: index 19 holds sparkle_00021, so a click on
        // position 19 adds sparkle_00021, and each later index is two below the number in its
        // name.
        stickers.add(new ImageItem(R.drawable.sparkle_00021));
        stickers.add(new ImageItem(R.drawable.sparkle_00022));
        stickers.add(new ImageItem(R.drawable.sparkle_00023));
        stickers.add(new ImageItem(R.drawable.sparkle_00024));
        stickers.add(new ImageItem(R.drawable.sparkle_00025));
        stickers.add(new ImageItem(R.drawable.sparkle_00026));
        stickers.add(new ImageItem(R.drawable.sparkle_00027));
        stickers.add(new ImageItem(R.drawable.sparkle_00028));
        stickers.add(new ImageItem(R.drawable.sparkle_00029));
        stickers.add(new ImageItem(R.drawable.sparkle_00030));
        stickers.add(new ImageItem(R.drawable.sparkle_00031));
        stickers.add(new ImageItem(R.drawable.sparkle_00032));
        stickers.add(new ImageItem(R.drawable.sparkle_00033));
        stickers.add(new ImageItem(R.drawable.sparkle_00034));
        stickers.add(new ImageItem(R.drawable.sparkle_00035));
        stickers.add(new ImageItem(R.drawable.sparkle_00036));
        stickers.add(new ImageItem(R.drawable.sparkle_00037));
        stickers.add(new ImageItem(R.drawable.sparkle_00038));
        stickers.add(new ImageItem(R.drawable.sparkle_00039));
        stickers.add(new ImageItem(R.drawable.sparkle_00040));
        stickers.add(new ImageItem(R.drawable.sparkle_00041));
        stickers.add(new ImageItem(R.drawable.sparkle_00042));
        stickers.add(new ImageItem(R.drawable.sparkle_00043));
        stickers.add(new ImageItem(R.drawable.sparkle_00044));
        stickers.add(new ImageItem(R.drawable.sparkle_00045));
        stickers.add(new ImageItem(R.drawable.sparkle_00046));
        stickers.add(new ImageItem(R.drawable.sparkle_00047));
        stickers.add(new ImageItem(R.drawable.sparkle_00048));
        stickers.add(new ImageItem(R.drawable.sparkle_00049));
        stickers.add(new ImageItem(R.drawable.sparkle_00050));
        stickers.add(new ImageItem(R.drawable.sparkle_00051));
        stickers.add(new ImageItem(R.drawable.sparkle_00052));
        stickers.add(new ImageItem(R.drawable.sparkle_00053));
        stickers.add(new ImageItem(R.drawable.sparkle_00054));
        stickers.add(new ImageItem(R.drawable.sparkle_00055));
        stickers.add(new ImageItem(R.drawable.sparkle_00056));
        stickers.add(new ImageItem(R.drawable.sparkle_00057));
        stickers.add(new ImageItem(R.drawable.sparkle_00058));
        stickers.add(new ImageItem(R.drawable.sparkle_00059));
        stickers.add(new ImageItem(R.drawable.sparkle_00060));
        stickers.add(new ImageItem(R.drawable.sparkle_00061));
        stickers.add(new ImageItem(R.drawable.sparkle_00062));
        stickers.add(new ImageItem(R.drawable.sparkle_00063));
        stickers.add(new ImageItem(R.drawable.sparkle_00064));
        stickers.add(new ImageItem(R.drawable.sparkle_00065));
        stickers.add(new ImageItem(R.drawable.sparkle_00066));
        stickers.add(new ImageItem(R.drawable.sparkle_00067));
        // This is the last entry, at index 66, for 67 items in all, so valid click positions run
        // from 0 to 66.
        stickers.add(new ImageItem(R.drawable.sparkle_00068));
        // The adapter is created as an inner instance of the activity and stored on it before
        // optionList is touched.
        Edit_Photo_Activity.setStickerAdapter(activity, activity.new StickerAdapter(stickers));
        // A horizontal, non-reversed layout manager is set before the adapter and replaces any
        // earlier one on optionList.
        activity.optionList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is read back through getStickerAdapter, so optionList shows the one just
        // stored and not a separate reference.
        activity.optionList.setAdapter(Edit_Photo_Activity.getStickerAdapter(activity));
    }
}
