/*
 * Passes adapter change notifications to a HorizontalListView, marking its data changed or
 * resetting it, then asking for a redraw and a new layout.
 */
package app.text.widget;

import android.database.DataSetObserver;

import com.valrelin.textonphoto.text.HorizontalListView;

public class ListDataObserver extends DataSetObserver
{
    public final HorizontalListView listView;

    public ListDataObserver(HorizontalListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onChanged() 
	{
        // Takes the list's monitor, the same lock onScroll holds while moving nextX.
        synchronized (this.listView)
		{
            HorizontalListView.setDataChanged(this.listView, true);
        }
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated()
	{
        HorizontalListView.resetList(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
