package app.ui.handlers.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One drawable in an option strip, plus the state the editor shares with the home screen: the photo
 * being edited and the title font asset.
 */
public class ImageItem {
    /** The photo being edited; the home screen sets it, the editor reads it. */
    public static Bitmap currentBitmap;
    /** The title font asset. */
    public static String fontPath = "fonts/title.ttf";

    /**
     * A drawable resource id.
     */
    public int resId;

    public ImageItem(int resId) {
        this.resId = resId;
    }

    /** Converts dp to whole pixels at the screen's density. */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25 px, so 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
