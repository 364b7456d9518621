package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Edit_Photo_Activity;

/**
 * Per-cell click handler of the frame strip: puts that frame over the photo and remembers it as the
 * selected item.
 */
public class FrameItemClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity.FrameAdapter adapter;
    /**
     * Position at bind time; it stays right only while the adapter's items are unchanged.
     */
    public final int position;

    public FrameItemClickListener(Edit_Photo_Activity.FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.clearBorders();
        Edit_Photo_Activity.setSelectedItem(adapter.activity, adapter.items.get(position));
        // The image is read back through getSelectedItem, so it always matches the item just
        // stored.
        Edit_Photo_Activity.getFrameImage(adapter.activity).setImageResource(Edit_Photo_Activity.getSelectedItem(adapter.activity).resId);
    }
}
