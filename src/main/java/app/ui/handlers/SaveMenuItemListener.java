/*
 * Handles the save toolbar item: it captures the main frame as a bitmap, scales it and saves it
 * through Edit_Photo_Activity.saveBitmap. When a path comes back, it opens Save_Activity with that
 * path and then calls showAdOrProceed. The path is kept on the activity with setImagePath and read
 * back with getImagePath, so the null check and the intent extra both use the stored value.
 */
package app.ui.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.valrelin.textonphoto.Edit_Photo_Activity;
import com.valrelin.textonphoto.R;
import com.valrelin.textonphoto.Save_Activity;

public class SaveMenuItemListener implements Toolbar.OnMenuItemClickListener {

    public final Edit_Photo_Activity activity;

    public SaveMenuItemListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other item id skips straight to the final return and does nothing.
        if (item.getItemId() == R.id.save) {
            try {
                activity.clearBorders();
                // The cache is enabled before getDrawingCache so that call can build a capture of
                // the frame as it now stands, with its borders already cleared.
                Edit_Photo_Activity.getMainFrame(activity).setDrawingCacheEnabled(true);
                Bitmap bitmap = Edit_Photo_Activity.getMainFrame(activity).getDrawingCache();
                float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                final int output_width_height = 1000;
                int width, height;
                // Captures narrower than the output size are scaled up so their longer side matches it
                if (bitmap.getWidth() >= output_width_height) {
                    // A frame 1000 pixels wide or wider keeps its size, so both scale factors come
                    // out as 1.
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                } else if (bitmap.getWidth() < bitmap.getHeight()) {
                    // Example: 600x800 gives a ratio of 0.75 and becomes 750x1000, while 900x3000
                    // becomes 300x1000, because the height is set to 1000 whatever it was before.
                    width = Math.round(aspectRatio * (float) output_width_height);
                    height = output_width_height;
                } else {
                    // Example: 800x600 gives a ratio of 1.333, so the height is round(750.0) = 750
                    // and the width is 1000; a square 500x500 also lands here and becomes
                    // 1000x1000.
                    height = Math.round((float) output_width_height / aspectRatio);
                    width = output_width_height;
                }
                Matrix matrix = new Matrix();
                float scaleWidth = ((float) width) / bitmap.getWidth();
                float scaleHeight = ((float) height) / bitmap.getHeight();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                Edit_Photo_Activity.setImagePath(activity, Edit_Photo_Activity.saveBitmap(activity, scaledBitmap, activity.getResources().getString(R.string.app_name)));
                if (Edit_Photo_Activity.getImagePath(activity) == null) {
                    Toast.makeText(activity, R.string.toast_cannot_save_image, Toast.LENGTH_SHORT).show();
                    return false;
                }
                Intent i = new Intent(activity, Save_Activity.class);
                i.putExtra("ImagePath", Edit_Photo_Activity.getImagePath(activity));
                activity.startActivity(i);
                // showAdOrProceed runs after startActivity, so Save_Activity has already been
                // requested when it is called.
                Edit_Photo_Activity.showAdOrProceed(activity);
            } catch (android.content.res.Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                // A view too large for its drawing cache gives no capture.
                e.printStackTrace();
                Toast.makeText(activity, R.string.toast_cannot_save_image, Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Every path returns false, saved or not, and Toolbar reads that as the click not being
        // handled.
        return false;
    }
}
