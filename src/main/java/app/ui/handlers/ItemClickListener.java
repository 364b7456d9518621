/*
 * Adds a sticker to the edit activity when an entry of a StickerAdapter is clicked. The entry is
 * read by a position fixed when the listener is built.
 */
package app.ui.handlers;

import android.view.View;

import com.valrelin.textonphoto.Edit_Photo_Activity;

public class ItemClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity.StickerAdapter adapter;
    public final int position;

    public ItemClickListener(Edit_Photo_Activity.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.clearBorders();
        // The item is stored as the activity's selected item first, and the next lines read its
        // resId back through getSelectedItem.
        Edit_Photo_Activity.setSelectedItem(adapter.activity, adapter.items.get(position));
        com.bumptech.glide.Glide.with(adapter.activity).load(Integer.valueOf(Edit_Photo_Activity.getSelectedItem(adapter.activity).resId));
        adapter.activity.addSticker(Edit_Photo_Activity.getSelectedItem(adapter.activity).resId);
    }
}
