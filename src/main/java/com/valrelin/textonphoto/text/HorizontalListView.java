/*
 * Lays out adapter views left to right and scrolls them by an x offset. Each onLayout pass does
 * four things: it moves children that have scrolled past either edge into a recycle queue, fills
 * any gaps with views from the adapter, places the children starting at displayOffset, and stores
 * nextX as currentX. handleFling starts the scroller, and while the scroller runs, every pass
 * reads its position and posts a LayoutRunnable. setDataChanged marks the data as changed, and the
 * next pass then rebuilds every child at the same offset.
 */
package com.valrelin.textonphoto.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import app.text.widget.LayoutRunnable;
import app.text.widget.ListDataObserver;
import app.text.widget.ListGestureListener;

/**
 * A horizontally scrolling list. Only the children that are on screen exist; those scrolled off
 * are kept and handed back to the adapter. nextX is the scroll offset the next layout moves to.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    /** Adapter position just left of the first child (-1 at the start) and just right of the last. */
    public int leftViewIndex = -1, rightViewIndex = 0;
    /**
     * currentX is the offset of the last layout. maxX is the largest offset; it stays
     * Integer.MAX_VALUE until the last item has been added. displayOffset is the x at which the
     * first child is placed.
     */
    public int currentX, nextX, maxX = Integer.MAX_VALUE, displayOffset;
    public boolean dataChanged;
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    /**
     * positionItems offsets in removeNonVisibleItems; the head of this queue is passed to getView
     * as convertView, and it is null when the queue is empty.
     */
    public final Queue<View> removedViews = new LinkedList<>();
    public final ListDataObserver dataObserver = new ListDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ListGestureListener(this));
    }

    public static void setDataChanged(HorizontalListView view, boolean changed) {
        view.dataChanged = changed;
    }

    /** Forgets the scroll position and every child, and lays the list out again from the start. */
    public static void resetList(HorizontalListView view) {
        // clear resets the indices and offsets and drops every child, and requestLayout then makes
        // onLayout refill the list from position 0.
        view.clear();
        view.requestLayout();
    }

    private synchronized void clear() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        currentX = nextX = displayOffset = 0;
        maxX = Integer.MAX_VALUE;
        // The fling is stopped so that onLayout does not move nextX back to the scroller's old
        // position.
        scroller.forceFinished(true);
        removeAllViewsInLayout();
    }

    public static int leftViewIndexOf(HorizontalListView view) {
        return view.leftViewIndex;
    }

    public static OnItemClickListener onItemClickListenerOf(HorizontalListView view) {
        return view.getOnItemClickListener();
    }

    public static OnItemSelectedListener onItemSelectedListenerOf(HorizontalListView view) {
        return view.getOnItemSelectedListener();
    }

    public static OnItemLongClickListener onItemLongClickListenerOf(HorizontalListView view) {
        return view.getOnItemLongClickListener();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        // Unregistering stops the old adapter's changes from reaching this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        adapter.registerDataSetObserver(dataObserver);
        resetList(this);
    }

    @Override
    public View getSelectedView() {
        // No item is ever selected, and setSelection ignores its argument.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    public boolean handleDown(MotionEvent e) {
        // Stopping the scroller on touch down halts a fling where it is.
        scroller.forceFinished(true);
        return true;
    }

    public boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // The velocity is negated so that a leftward swipe raises the offset; the fling stays
            // within 0..maxX and has no vertical travel.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        // Each layout pass reads the scroller's current x.
        requestLayout();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first so that their clicks work; the detector also sees every
        // event, and the event counts as handled if either side used it.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Rebuild every child at the same scroll position.
            int oldX = currentX;
            // clear sets currentX to 0, so the old offset is saved first and restored into nextX;
            // the refill adds children from position 0 and shifts them left by oldX.
            clear();
            nextX = oldX;
            dataChanged = false;
        }
        // While a fling runs, its current x becomes the target offset.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Both clamps hold nextX within 0..maxX and end the fling at an end: with maxX 300, a
        // scroller x of 350 becomes 300.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // dx is how far the children move in this pass: going from 100 to 160 gives -60, or 60 px
        // to the left. Removing, filling and placing all test edges shifted by dx, so they run in
        // this order before currentX is updated.
        int dx = currentX - nextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        if (!scroller.isFinished()) {
            // Another pass is queued for as long as the fling is still moving.
            post(new LayoutRunnable(this));
        }
    }

    private void fillList(int dx) {
        // Children are appended on the right until the shifted right edge reaches the width or the
        // adapter runs out.
        View last = getChildAt(getChildCount() - 1);
        int rightEdge = last != null ? last.getRight() : 0;
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = addAndMeasureChild(rightViewIndex, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // The offset at which the last item's right edge meets the view's right edge:
                // currentX 0, row 900, view 400 gives 500, and a row narrower than the view gives
                // 0.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
        View first = getChildAt(0);
        int leftEdge = first != null ? first.getLeft() : 0;
        // Then children are prepended while the shifted left edge is still inside the view, and
        // each one moves the row's start left by its width.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = addAndMeasureChild(leftViewIndex, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private View addAndMeasureChild(int position, int viewPos) {
        View child = adapter.getView(position, removedViews.poll(), this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // viewPos -1 appends and 0 prepends; addViewInLayout does not request another layout while
        // onLayout is running.
        addViewInLayout(child, viewPos, params, true);
        // AT_MOST lets each child be at most as wide and as high as this list.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child whose shifted right edge is at or left of 0 is hidden. Its width moves
        // displayOffset right so that the next child keeps its place, and leftViewIndex becomes
        // the removed child's position.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // A child whose shifted left edge is at or past the width is hidden; rightViewIndex steps
        // back to its position so that fillList can add it again.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() == 0) {
            return;
        }
        // The scroll shift is added once here, and the children then follow edge to edge from the
        // first one's left.
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            // Children are placed at the top, each as high as it measured.
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }
}
