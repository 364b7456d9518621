package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.valrelin.textonphoto.Text_Activity;

/**
 * Applies a background color chosen from a list. It reads the color from the adapter row, resets
 * the drawable name and clears any image, and does the same steps as the color dialog callback.
 */
public class TextColorItemClickListener implements AdapterView.OnItemClickListener {

    public final Text_Activity textActivity;
    public final ListAdapter adapter;

    public TextColorItemClickListener(Text_Activity activity, ListAdapter listAdapter) {
        this.textActivity = activity;
        this.adapter = listAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Text_Activity.setBgDrawable(textActivity, "0");
        // The adapter row must hold an Integer: another type throws ClassCastException, and a null
        // throws NullPointerException on unboxing.
        Text_Activity.setBgColor(textActivity, (Integer) adapter.getItem(position));
        Text_Activity.getBgImage(textActivity).setImageBitmap(null);
        // The color is read back from the activity after it is stored, so the view shows the value
        // just saved.
        Text_Activity.getBgImage(textActivity).setBackgroundColor(Text_Activity.getBgColor(textActivity));
        Text_Activity.getBgImage(textActivity).setVisibility(View.VISIBLE);
    }
}
