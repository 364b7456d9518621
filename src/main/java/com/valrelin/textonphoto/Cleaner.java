package com.valrelin.textonphoto;

import app.ui.handlers.model.ImageItem;

/**
 * Lets go of the edited picture the screens share; the bitmaps are not recycled, as a view may
 * still show them.
 */
public class Cleaner {
    public static void clean() {
        // Only drops the references; the bitmaps are freed once nothing else holds them.
        ImageItem.currentBitmap = null;
        Main_Activity.croppedBitmap = null;
    }
}
