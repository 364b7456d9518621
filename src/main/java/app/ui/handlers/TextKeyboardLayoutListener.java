package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valrelin.textonphoto.R;
import com.valrelin.textonphoto.Text_Activity;

/**
 * Runs on every global layout pass of the text screen and tracks the soft keyboard. When the
 * keyboard is open it hides the tool panel, marks the keyboard tab and clears keyboardRequested.
 * When the keyboard is closed and keyboardRequested is false it reselects and clicks the current
 * tool tab. Any of the listed errors in either branch is printed and the layout pass goes on.
 */
public class TextKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Text_Activity textActivity;

    public TextKeyboardLayoutListener(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The keyboard check gets the edit text's root view, so it measures the whole window
        // rather than the edit field alone.
        if (Text_Activity.callIsKeyboardOpen(textActivity, Text_Activity.getEditText(textActivity).getRootView())) {
            // Keyboard is up: hide the tool panel and mark the keyboard tab
            try {
                // INVISIBLE hides the panel but keeps its space in the layout, unlike GONE.
                Text_Activity.getBelowLayout(textActivity).setVisibility(View.INVISIBLE);
                textActivity.selectTab(R.id.ic_kb);
                // Clearing the flag lets the closed-keyboard branch run once the keyboard goes
                // away.
                textActivity.keyboardRequested = false;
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
        } else if (!textActivity.keyboardRequested) {
            // Keyboard is gone: reopen the current tool
            try {
                // This assumes the button's click handler sets keyboardRequested; otherwise the restore
                // repeats on each layout.
                textActivity.selectTab(textActivity.currentTab.getId());
                // Clicking the tab runs its own click handler, so the panel is restored as if the
                // user had tapped it.
                textActivity.currentTab.performClick();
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
