package app.ui.handlers;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.valrelin.textonphoto.Text_Activity;

/**
 * Applies a font chosen from the font list: it stores the font's asset name and rebuilds the edit
 * text's typeface from it.
 */
public class TextFontItemClickListener implements AdapterView.OnItemClickListener {

    public final Text_Activity textActivity;
    public final app.text.widget.FontAdapter fontList;

    public TextFontItemClickListener(Text_Activity activity, app.text.widget.FontAdapter fonts) {
        this.textActivity = activity;
        this.fontList = fonts;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes fonts directly, so that array must line up with the list rows.
        Text_Activity.setFontName(textActivity, fontList.fonts[position]);
        // The current text is saved before the typeface changes and set back after, so the same
        // content is laid out again with the new font.
        Editable text = Text_Activity.getEditText(textActivity).getText();
        // createFromAsset throws if no asset has the stored name, so every entry in fonts must be
        // a real asset path.
        Text_Activity.getEditText(textActivity).setTypeface(
                Typeface.createFromAsset(textActivity.getAssets(), Text_Activity.getFontName(textActivity))
        );
        Text_Activity.getEditText(textActivity).setText(text);
        // invalidate asks for a redraw so the new font shows at once.
        Text_Activity.getEditText(textActivity).invalidate();
    }
}
