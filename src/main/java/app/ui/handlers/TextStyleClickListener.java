/*
 * Switches the edit activity's option list to a horizontal strip of text stickers. On a click it
 * clears borders and sets the title typeface from the asset at ImageItem.fontPath. It then builds
 * 158 ImageItem entries from drawables in a fixed order, wraps them in a new StickerAdapter stored
 * with setStickerAdapter, and shows that stored adapter in optionList. The steps match
 * SparkleStyleClickListener apart from the drawables, so the two listeners swap the single stored
 * adapter between them, and a later click on either drops the earlier list.
 */
package app.ui.handlers;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.handlers.model.ImageItem;

import com.valrelin.textonphoto.Edit_Photo_Activity;
import com.valrelin.textonphoto.R;

import java.util.ArrayList;

public class TextStyleClickListener implements View.OnClickListener {

    /**
     * Edit activity whose title typeface, stored adapter and optionList are rewritten on each
     * click.
     */
    public final Edit_Photo_Activity activity;

    public TextStyleClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // clearBorders is the first step here, as it is in the sparkle, apply, save and item
        // handlers.
        activity.clearBorders();
        // The font asset path is the same one the sparkle set uses, so switching between the two
        // leaves the title in the same typeface.
        Edit_Photo_Activity.getTitleView(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), ImageItem.fontPath));
        // The list is built anew on every click, and entries from a previous click are never
        // reused.
        ArrayList<ImageItem> stickers = new ArrayList<>();

        // List order sets adapter positions, starting with text_00001 at index 0.
        stickers.add(new ImageItem(R.drawable.text_00001));
        stickers.add(new ImageItem(R.drawable.text_00002));
        stickers.add(new ImageItem(R.drawable.text_00003));
        stickers.add(new ImageItem(R.drawable.text_00004));
        stickers.add(new ImageItem(R.drawable.text_00005));
        stickers.add(new ImageItem(R.drawable.text_00006));
        stickers.add(new ImageItem(R.drawable.text_00007));
        stickers.add(new ImageItem(R.drawable.text_00008));
        stickers.add(new ImageItem(R.drawable.text_00009));
        // Index 9 holds text_000010, and each R name is written exactly as declared, so renaming a
        // drawable must be matched here.
        stickers.add(new ImageItem(R.drawable.text_000010));
        stickers.add(new ImageItem(R.drawable.text_000011));
        stickers.add(new ImageItem(R.drawable.text_000012));
        stickers.add(new ImageItem(R.drawable.text_000013));
        stickers.add(new ImageItem(R.drawable.text_000014));
        // Names and indexes part ways from here: index 14 holds text_000016, so a click on
        // position 14 adds text_000016, and each later index is two below the number in its name.
        stickers.add(new ImageItem(R.drawable.text_000016));
        stickers.add(new ImageItem(R.drawable.text_000017));
        stickers.add(new ImageItem(R.drawable.text_000018));
        stickers.add(new ImageItem(R.drawable.text_000019));
        stickers.add(new ImageItem(R.drawable.text_000020));
        stickers.add(new ImageItem(R.drawable.text_000021));
        stickers.add(new ImageItem(R.drawable.text_000022));
        stickers.add(new ImageItem(R.drawable.text_000023));
        stickers.add(new ImageItem(R.drawable.text_000024));
        stickers.add(new ImageItem(R.drawable.text_000025));
        // Index 24 holds text_00026, which returns to the shorter spelling used from here to the
        // end.
        stickers.add(new ImageItem(R.drawable.text_00026));
        stickers.add(new ImageItem(R.drawable.text_00027));
        stickers.add(new ImageItem(R.drawable.text_00028));
        stickers.add(new ImageItem(R.drawable.text_00029));
        stickers.add(new ImageItem(R.drawable.text_00030));
        stickers.add(new ImageItem(R.drawable.text_00031));
        stickers.add(new ImageItem(R.drawable.text_00032));
        stickers.add(new ImageItem(R.drawable.text_00033));
        stickers.add(new ImageItem(R.drawable.text_00034));
        stickers.add(new ImageItem(R.drawable.text_00035));
        stickers.add(new ImageItem(R.drawable.text_00036));
        stickers.add(new ImageItem(R.drawable.text_00037));
        stickers.add(new ImageItem(R.drawable.text_00038));
        stickers.add(new ImageItem(R.drawable.text_00039));
        stickers.add(new ImageItem(R.drawable.text_00040));
        stickers.add(new ImageItem(R.drawable.text_00041));
        stickers.add(new ImageItem(R.drawable.text_00042));
        // Index 41 holds text_00043, and adding or removing one entry above this line would shift
        // every later position by one.
        stickers.add(new ImageItem(R.drawable.text_00043));
        stickers.add(new ImageItem(R.drawable.text_00044));
        stickers.add(new ImageItem(R.drawable.text_00045));
        stickers.add(new ImageItem(R.drawable.text_00046));
        stickers.add(new ImageItem(R.drawable.text_00047));
        stickers.add(new ImageItem(R.drawable.text_00048));
        stickers.add(new ImageItem(R.drawable.text_00049));
        stickers.add(new ImageItem(R.drawable.text_00050));
        stickers.add(new ImageItem(R.drawable.text_00051));
        stickers.add(new ImageItem(R.drawable.text_00052));
        stickers.add(new ImageItem(R.drawable.text_00053));
        stickers.add(new ImageItem(R.drawable.text_00054));
        stickers.add(new ImageItem(R.drawable.text_00055));
        stickers.add(new ImageItem(R.drawable.text_00056));
        stickers.add(new ImageItem(R.drawable.text_00057));
        stickers.add(new ImageItem(R.drawable.text_00058));
        stickers.add(new ImageItem(R.drawable.text_00059));
        // Midway example: index 58 holds text_00060, two below its name's number, as for every
        // entry after index 13.
        stickers.add(new ImageItem(R.drawable.text_00060));
        stickers.add(new ImageItem(R.drawable.text_00061));
        stickers.add(new ImageItem(R.drawable.text_00062));
        stickers.add(new ImageItem(R.drawable.text_00063));
        stickers.add(new ImageItem(R.drawable.text_00064));
        stickers.add(new ImageItem(R.drawable.text_00065));
        stickers.add(new ImageItem(R.drawable.text_00066));
        stickers.add(new ImageItem(R.drawable.text_00067));
        stickers.add(new ImageItem(R.drawable.text_00068));
        stickers.add(new ImageItem(R.drawable.text_00069));
        stickers.add(new ImageItem(R.drawable.text_00070));
        stickers.add(new ImageItem(R.drawable.text_00071));
        stickers.add(new ImageItem(R.drawable.text_00072));
        stickers.add(new ImageItem(R.drawable.text_00073));
        stickers.add(new ImageItem(R.drawable.text_00074));
        stickers.add(new ImageItem(R.drawable.text_00075));
        stickers.add(new ImageItem(R.drawable.text_00076));
        stickers.add(new ImageItem(R.drawable.text_00077));
        stickers.add(new ImageItem(R.drawable.text_00078));
        stickers.add(new ImageItem(R.drawable.text_00079));
        stickers.add(new ImageItem(R.drawable.text_00080));
        stickers.add(new ImageItem(R.drawable.text_00081));
        stickers.add(new ImageItem(R.drawable.text_00082));
        stickers.add(new ImageItem(R.drawable.text_00083));
        stickers.add(new ImageItem(R.drawable.text_00084));
        stickers.add(new ImageItem(R.drawable.text_00085));
        stickers.add(new ImageItem(R.drawable.text_00086));
        stickers.add(new ImageItem(R.drawable.text_00087));
        stickers.add(new ImageItem(R.drawable.text_00088));
        stickers.add(new ImageItem(R.drawable.text_00089));
        stickers.add(new ImageItem(R.drawable.text_00090));
        stickers.add(new ImageItem(R.drawable.text_00091));
        stickers.add(new ImageItem(R.drawable.text_00092));
        stickers.add(new ImageItem(R.drawable.text_00093));
        stickers.add(new ImageItem(R.drawable.text_00094));
        stickers.add(new ImageItem(R.drawable.text_00095));
        stickers.add(new ImageItem(R.drawable.text_00096));
        stickers.add(new ImageItem(R.drawable.text_00097));
        stickers.add(new ImageItem(R.drawable.text_00098));
        stickers.add(new ImageItem(R.drawable.text_00099));
        // Index 98 holds text_00100; the names reach three digits here with no change in how
        // entries are added.
        stickers.add(new ImageItem(R.drawable.text_00100));
        stickers.add(new ImageItem(R.drawable.text_00101));
        stickers.add(new ImageItem(R.drawable.text_00102));
        stickers.add(new ImageItem(R.drawable.text_00103));
        stickers.add(new ImageItem(R.drawable.text_00104));
        stickers.add(new ImageItem(R.drawable.text_00105));
        stickers.add(new ImageItem(R.drawable.text_00106));
        stickers.add(new ImageItem(R.drawable.text_00107));
        stickers.add(new ImageItem(R.drawable.text_00108));
        stickers.add(new ImageItem(R.drawable.text_00109));
        stickers.add(new ImageItem(R.drawable.text_00110));
        stickers.add(new ImageItem(R.drawable.text_00111));
        stickers.add(new ImageItem(R.drawable.text_00112));
        stickers.add(new ImageItem(R.drawable.text_00113));
        stickers.add(new ImageItem(R.drawable.text_00114));
        stickers.add(new ImageItem(R.drawable.text_00115));
        stickers.add(new ImageItem(R.drawable.text_00116));
        stickers.add(new ImageItem(R.drawable.text_00117));
        stickers.add(new ImageItem(R.drawable.text_00118));
        stickers.add(new ImageItem(R.drawable.text_00119));
        stickers.add(new ImageItem(R.drawable.text_00120));
        stickers.add(new ImageItem(R.drawable.text_00121));
        stickers.add(new ImageItem(R.drawable.text_00122));
        stickers.add(new ImageItem(R.drawable.text_00123));
        stickers.add(new ImageItem(R.drawable.text_00124));
        stickers.add(new ImageItem(R.drawable.text_00125));
        stickers.add(new ImageItem(R.drawable.text_00126));
        stickers.add(new ImageItem(R.drawable.text_00127));
        stickers.add(new ImageItem(R.drawable.text_00128));
        stickers.add(new ImageItem(R.drawable.text_00129));
        // No entry depends on another, since each is built from one drawable id alone, so their
        // order is the only link between them.
        stickers.add(new ImageItem(R.drawable.text_00130));
        stickers.add(new ImageItem(R.drawable.text_00131));
        stickers.add(new ImageItem(R.drawable.text_00132));
        stickers.add(new ImageItem(R.drawable.text_00133));
        stickers.add(new ImageItem(R.drawable.text_00134));
        stickers.add(new ImageItem(R.drawable.text_00135));
        stickers.add(new ImageItem(R.drawable.text_00136));
        stickers.add(new ImageItem(R.drawable.text_00137));
        stickers.add(new ImageItem(R.drawable.text_00138));
        stickers.add(new ImageItem(R.drawable.text_00139));
        stickers.add(new ImageItem(R.drawable.text_00140));
        stickers.add(new ImageItem(R.drawable.text_00141));
        stickers.add(new ImageItem(R.drawable.text_00142));
        stickers.add(new ImageItem(R.drawable.text_00143));
        stickers.add(new ImageItem(R.drawable.text_00144));
        stickers.add(new ImageItem(R.drawable.text_00145));
        stickers.add(new ImageItem(R.drawable.text_00146));
        stickers.add(new ImageItem(R.drawable.text_00147));
        stickers.add(new ImageItem(R.drawable.text_00148));
        stickers.add(new ImageItem(R.drawable.text_00149));
        stickers.add(new ImageItem(R.drawable.text_00150));
        stickers.add(new ImageItem(R.drawable.text_00151));
        stickers.add(new ImageItem(R.drawable.text_00152));
        stickers.add(new ImageItem(R.drawable.text_00153));
        stickers.add(new ImageItem(R.drawable.text_00154));
        stickers.add(new ImageItem(R.drawable.text_00155));
        stickers.add(new ImageItem(R.drawable.text_00156));
        stickers.add(new ImageItem(R.drawable.text_00157));
        stickers.add(new ImageItem(R.drawable.text_00158));
        // This is the last entry, at index 157, for 158 items in all, so valid click positions run
        // from 0 to 157.
        stickers.add(new ImageItem(R.drawable.text_00159));
        // The adapter is created as an inner instance of the activity and stored before optionList
        // is touched, so getStickerAdapter below returns this one.
        Edit_Photo_Activity.setStickerAdapter(activity, activity.new StickerAdapter(stickers));
        // The manager is horizontal and not reversed, so index 0 sits at the start of the strip,
        // and setting it again on every click replaces the previous manager.
        activity.optionList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Reading back through the getter makes optionList and the stored adapter the same object
        // after this click.
        activity.optionList.setAdapter(Edit_Photo_Activity.getStickerAdapter(activity));
    }
}
