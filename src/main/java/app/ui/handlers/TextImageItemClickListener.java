package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.valrelin.textonphoto.Text_Activity;

/**
 * Applies a tiled background image chosen from a grid. The row position picks a drawable named
 * btxt plus the position, which is tiled to the edit text's current size and shown in the
 * background view.
 */
public class TextImageItemClickListener implements AdapterView.OnItemClickListener {

    public final Text_Activity textActivity;

    public TextImageItemClickListener(Text_Activity activity) {
        this.textActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Text_Activity.getBgImage(textActivity).setVisibility(View.VISIBLE);
        // For example, position 3 gives the name btxt3, so the drawables must be numbered to match
        // the grid rows.
        String imageName = "btxt" + String.valueOf(position);
        // getIdentifier returns 0 when no drawable has that name, so a grid row with no matching
        // drawable yields resource id 0.
        int resId = textActivity.getResources().getIdentifier(imageName, "drawable", textActivity.getPackageName());
        Text_Activity.setBgDrawable(textActivity, imageName);
        // The background color is reset to 0 while an image is in use, so the stored state holds
        // either a drawable name or a color.
        Text_Activity.setBgColor(textActivity, 0);
        // The width and height are read at click time, so the tile matches the edit text as it is
        // laid out now.
        Text_Activity.getBgImage(textActivity).setImageBitmap(
                Text_Activity.callCreateTiledBitmap(textActivity, textActivity, resId,
                        Text_Activity.getEditText(textActivity).getWidth(),
                        Text_Activity.getEditText(textActivity).getHeight())
        );
    }
}
