package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valrelin.textonphoto.R;
import com.valrelin.textonphoto.Text_Activity;

/**
 * Switches between the tool panel and the keyboard as the keyboard appears or disappears.
 */
public class TextKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Text_Activity textActivity;

    public TextKeyboardLayoutListener(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // This runs on every global layout pass, so each branch must be harmless to repeat.
        if (Text_Activity.isKeyboardShown(textActivity, Text_Activity.getTextInput(textActivity).getRootView())) {
            // Keyboard is up: hide the tool panel and mark the keyboard tab
            try {
                Text_Activity.getToolPanel(textActivity).setVisibility(View.INVISIBLE);
                textActivity.selectTool(R.id.ic_kb);
                // Resetting the flag lets the else branch restore the tool once the keyboard
                // hides.
                textActivity.toolOpened = false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!textActivity.toolOpened) {
            // Keyboard is gone: reopen the current tool
            try {
                // This assumes the button's click handler sets toolOpened; otherwise the restore
                // repeats on each layout.
                textActivity.selectTool(textActivity.currentToolButton.getId());
                textActivity.currentToolButton.performClick();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
