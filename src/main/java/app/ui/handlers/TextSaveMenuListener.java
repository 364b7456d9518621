package app.ui.handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.valrelin.textonphoto.R;
import com.valrelin.textonphoto.Text_Activity;

/**
 * Toolbar menu listener that returns the text screen's state to the caller when the save item is
 * tapped and the text is not blank. It puts the saved state into a result intent, sets RESULT_OK
 * and finishes. Any of the listed errors is printed, leaving the screen open.
 */
public class TextSaveMenuListener implements Toolbar.OnMenuItemClickListener {

    public final Text_Activity textActivity;

    public TextSaveMenuListener(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The text is trimmed before the length test, so whitespace-only text such as three spaces
        // counts as empty and nothing is saved.
        if (menuItem.getItemId() == R.id.save
                && Text_Activity.getEditText(textActivity).getText().toString().trim().length() > 0) {
            try {
                Intent intent = new Intent();
                // The bundle from saveState becomes the result intent's extras, which is how the
                // caller gets the text settings back.
                intent.putExtras(Text_Activity.saveState(textActivity));
                // The result is set before finish so the caller receives RESULT_OK with the
                // extras.
                textActivity.setResult(Activity.RESULT_OK, intent);
                textActivity.finish();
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
        // The listener always returns false, even after a save, so the click is never reported as
        // handled.
        return false;
    }
}
