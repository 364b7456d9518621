/*
 * Static start-up settings for the editor: mode picks photo or frame editing, and in frame mode
 * frameIndex picks one of the 26 frame drawables.
 */
package app.ui.handlers;

import com.valrelin.textonphoto.R;

/**
 * How the editor starts: mode 1 edits a photo, mode 2 a frame, frameResIds[frameIndex].
 */
public class AppSettings {
    public static int mode;
    public static int[] frameResIds = {
            R.drawable.fr1, R.drawable.fr2, R.drawable.fr3, R.drawable.fr4, R.drawable.fr5,
            R.drawable.fr6, R.drawable.fr7, R.drawable.fr8, R.drawable.fr9, R.drawable.fr10,
            R.drawable.fr11, R.drawable.fr12, R.drawable.fr13, R.drawable.fr14, R.drawable.fr15,
            R.drawable.fr16, R.drawable.fr17, R.drawable.fr18, R.drawable.fr19, R.drawable.fr20,
            R.drawable.fr21, R.drawable.fr22, R.drawable.fr23, R.drawable.fr24, R.drawable.fr25,
            R.drawable.fr26};
    /**
     * This has to stay within 0..25, the index range of frameResIds.
     */
    public static int frameIndex;
}
