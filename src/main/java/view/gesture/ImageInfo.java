/*
 * Plain data holder for an image's size, position, angle, scale, opacity, stacking order, caption,
 * flags and source Uri.
 */
package view.gesture;

import android.net.Uri;

public class ImageInfo {

    public int width;

    public float left;

    public float top;

    public int height;

    public int angle;

    public float scale;

    public float opacity;

    public int order;

    public String caption = "";

    public int flags;

    public Uri uri;
}
