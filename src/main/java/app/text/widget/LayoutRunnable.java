/*
 * Wraps one requestLayout call on a HorizontalListView so it can be posted or scheduled as a
 * Runnable.
 */
package app.text.widget;

import com.valrelin.textonphoto.text.HorizontalListView;

public class LayoutRunnable implements Runnable
{
    public final HorizontalListView listView;

    public LayoutRunnable(HorizontalListView view)
	{
        this.listView = view;
    }

    @Override
    public void run() 
	{
        this.listView.requestLayout();
    }
}
