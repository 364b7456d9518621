package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valrelin.textonphoto.Text_Activity;

/**
 * Text watcher that shows the hint view while the text is empty and hides it otherwise; the other
 * two callbacks do nothing.
 */
public class TextEmptyHintWatcher implements TextWatcher {

    public final Text_Activity textActivity;

    public TextEmptyHintWatcher(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This runs on each change. For example, deleting the last character gives length 0 and
        // shows the hint, and typing one character hides it again.
        if (charSequence.length() == 0) {
            Text_Activity.getHintText(textActivity).setVisibility(View.VISIBLE);
        } else {
            Text_Activity.getHintText(textActivity).setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
