package view.gesture;

import android.net.Uri;

public class ImageInfo {

    public int width;

    public float centerX;

    public float centerY;

    public int height;

    public int angle;

    public float scale;

    public float opacity;

    public int order;

    public String caption = "";

    public int flags;

    public Uri uri;

    /**
     * Each self-assignment leaves the field at its default value, so a new instance has zeros, an
     * empty caption and a null uri.
     */
    public ImageInfo() {
        width = width;
        centerX = centerX;
        centerY = centerY;
        height = height;
        angle = angle;
        scale = scale;
        opacity = opacity;
        order = order;
        caption = caption;
        flags = flags;
    }
}
