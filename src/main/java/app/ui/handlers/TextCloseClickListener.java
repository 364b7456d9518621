/*
 * Click listener that closes the text screen without setting a result.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Text_Activity;

public class TextCloseClickListener implements View.OnClickListener {

    public final Text_Activity textActivity;

    public TextCloseClickListener(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no setResult call the caller gets RESULT_CANCELED, unlike the save menu path, which
        // returns RESULT_OK with the state.
        textActivity.finish();
    }
}
