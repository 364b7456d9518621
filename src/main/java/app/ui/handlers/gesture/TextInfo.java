package app.ui.handlers.gesture;

/**
 * The state of one text overlay as the editor hands it to and gets it back from the text editor.
 */
public class TextInfo {
    /**
     * Every field is a primitive or a String, so copying the fields one by one gives a fully
     * separate copy.
     */
    public float posX, posY;
    public int width, height;
    public String text;
    public String fontName;
    public int textColor, textAlpha;
    public int shadowColor, shadowProgress;
    /** Name of the tiled background drawable, "0" for none. */
    public String bgDrawable;
    public int bgColor, bgAlpha;
    public float rotation;
}
