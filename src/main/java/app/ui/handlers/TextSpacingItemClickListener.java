package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.valrelin.textonphoto.Text_Activity;

/**
 * List click listener that reads the Integer in the clicked adapter row and passes it to the
 * activity's callApplyColor with selector 1.
 */
public class TextSpacingItemClickListener implements AdapterView.OnItemClickListener {

    public final Text_Activity textActivity;
    public final ListAdapter adapter;

    public TextSpacingItemClickListener(Text_Activity activity, ListAdapter listAdapter) {
        this.textActivity = activity;
        this.adapter = listAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row must hold an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        Text_Activity.callApplyColor(textActivity, (Integer) adapter.getItem(position), 1);
    }
}
