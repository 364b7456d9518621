/*
 * Turns gestures on a HorizontalListView into list actions: down and fling go straight to the
 * list, scrolling shifts its nextX offset and requests layout, and taps or long presses are
 * matched to a child by screen position and reported to the list's listeners. A hit child's
 * adapter position is leftViewIndex plus one plus the child's index.
 */
package app.text.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valrelin.textonphoto.text.HorizontalListView;

public class ListGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final HorizontalListView listView;

    public ListGestureListener(HorizontalListView listView)
    {
        this.listView = listView;
    }

    /**
     * Compares screen coordinates on both sides, the event's raw x and y against the view's
     * on-screen location, so parent offsets do not matter; a view at (100, 200) sized 50 by 40
     * covers x 100 to 149 and y 200 to 239, as Rect.contains excludes the right and bottom edges.
     */
    public final boolean isOverView(MotionEvent motionEvent, View view)
	{
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int width = view.getWidth() + left;
        int top = location[1];
        rect.set(left, top, width, view.getHeight() + top);
        return rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent motionEvent)
	{
        return this.listView.handleDown(motionEvent);
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY)
	{
        return this.listView.handleFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent motionEvent)
	{
    	int childCount = listView.getChildCount();
        View view;
        int i = 0;
		// Only the first child under the touch is reported; with leftViewIndex 4, child 2 becomes
		// position 7.
		while (i < childCount)
		{
			view = this.listView.getChildAt(i);
			if (isOverView(motionEvent, view))
			{
				if (HorizontalListView.onItemLongClickListenerOf(listView) != null)
				{
				    HorizontalListView.onItemLongClickListenerOf(listView).onItemLongClick(listView, view, (i + HorizontalListView.leftViewIndexOf(listView)) + 1, listView.adapter.getItemId((i + HorizontalListView.leftViewIndexOf(listView)) + 1));
				}
				return;
			}
			i++;
		}
	}

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY)
	{
        synchronized (this.listView)
		{
            // distanceX is the previous x minus the current x, so dragging a finger left makes it
            // positive and advances nextX; the cast drops any fraction.
            this.listView.nextX = this.listView.nextX + ((int) distanceX);
        }
        this.listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
	{
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View view = this.listView.getChildAt(i);
            if (isOverView(e, view)) {
				if (HorizontalListView.onItemClickListenerOf(this.listView) != null)
				{
				    HorizontalListView.onItemClickListenerOf(this.listView).onItemClick(this.listView, view, (HorizontalListView.leftViewIndexOf(this.listView) + 1) + i, this.listView.adapter.getItemId((HorizontalListView.leftViewIndexOf(this.listView) + 1) + i));
				}
				if (HorizontalListView.onItemSelectedListenerOf(this.listView) != null) 
				{
				    HorizontalListView.onItemSelectedListenerOf(this.listView).onItemSelected(this.listView, view, (HorizontalListView.leftViewIndexOf(this.listView) + 1) + i, this.listView.adapter.getItemId((HorizontalListView.leftViewIndexOf(this.listView) + 1) + i));
				}
				return true;
            }
        }
        // The tap is consumed even when no child was hit.
        return true;
    }
}
