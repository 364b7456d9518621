/*
 * Turns touches on an image view into drag-to-move, two-finger rotation and snap-to-right-angle on
 * release, but lets presses on fully transparent pixels fall through. Every event first goes to
 * the RotationScaleDetector, whose RotateScaleListener rotates the view, and is then hit-tested
 * against a copy of the view's drawing cache taken at ACTION_DOWN. A press on a zero pixel sets
 * dragBlocked, and the rest of that gesture returns false until ACTION_UP clears it. Unblocked
 * events drive translation, pointer tracking and the optional ImageTouchCallback, and the hit test
 * relies on DOWN arriving before MOVE and UP so that hitBitmap exists.
 */
package view.gesture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class BitmapTouchListener
        implements View.OnTouchListener {

    /**
     * Copy of the view's drawing cache taken on each ACTION_DOWN; later MOVE and UP events of the
     * same gesture read pixels from it, and it is recycled on the UP that ends a blocked drag.
     */
    public Bitmap hitBitmap = null;

    /**
     * Set on ACTION_DOWN when the press lands on a zero pixel and kept until the matching
     * ACTION_UP, so every MOVE of that gesture is ignored without being hit-tested again.
     */
    public boolean dragBlocked = false;

    /**
     * When false, onScale uses a rotation delta of zero, so even with rotationEnabled the angle
     * does not change.
     */
    public boolean angleDeltaEnabled = true;

    /**
     * Only when true does the two-finger gesture write a new rotation to the view; it is off by
     * default.
     */
    public boolean rotationEnabled = false;

    /**
     * When false, events that pass the hit test are consumed without dragging, callbacks, border
     * changes or snapping.
     */
    public boolean translationEnabled = true;

    public ImageTouchCallback callback = null;

    /**
     * View-local position of the active pointer, set at ACTION_DOWN or when the active pointer is
     * swapped; each MOVE measures its delta from here.
     */
    public float lastTouchX;

    public float lastTouchY;

    /**
     * Pointer whose movement drives the drag; it is reset on UP and CANCEL, so a later MOVE finds
     * index -1 and is ignored.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public RotationScaleDetector scaleDetector = new RotationScaleDetector(
            new RotateScaleListener());

    public float maxScale = 8f;

    public float minScale = 0.5f;

    public BitmapTouchListener() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Fed before anything else so that its inProgress flag already reflects this event when
        // the MOVE case checks it.
        scaleDetector.onTouchEvent(view, event);

        boolean dragBlockedTmp = false;
        try {
            // A visible border marks the view as already selected, so transparent pixels no longer
            // block its drags.
            if (((BorderedImageView) view).getBorderVisbilty()) {
                dragBlockedTmp = false;
            } else if (dragBlocked && event.getAction() == MotionEvent.ACTION_MOVE) {
                // A drag that started on a transparent pixel stays ignored
                dragBlockedTmp = true;
            } else if (dragBlocked && event.getAction() == MotionEvent.ACTION_UP) {
                dragBlocked = false;
                //The focus is gone so delete the hit bitmap
                if (hitBitmap != null) {
                    hitBitmap.recycle();
                }
                dragBlockedTmp = true;
            } else {
                // Converts the raw screen touch into the view's unrotated local frame: offset from
                // the view's on-screen origin, then rotated back by the view's angle. For a view
                // rotated 90 degrees, an offset of (0, 50) maps to (50, 0).
                int[] pictureRealPosition = new int[2];
                view.getLocationOnScreen(pictureRealPosition);
                int touchedPointX = (int) (event.getRawX() - pictureRealPosition[0]);
                int touchedPointY = (int) (event.getRawY() - pictureRealPosition[1]);
                float angle = view.getRotation();
                Matrix matrix = new Matrix();
                matrix.postRotate(-angle);
                float[] point = new float[]{touchedPointX, touchedPointY};
                matrix.mapPoints(point);
                touchedPointX = (int) (point[0]);
                touchedPointY = (int) (point[1]);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //We are at the beginning of the movement so reset the dragBlocked variable
                    dragBlocked = false;
                    //Get the cacheBitmap of the view and store it in a field
                    view.setDrawingCacheEnabled(true);
                    // Copied because the drawing cache is switched off a few lines later, while
                    // the pixels are still needed for this and later events.
                    hitBitmap = Bitmap.createBitmap(view.getDrawingCache());

                    //Calculate the touched point depending on the scaling.
                    float scaleWidth = (float) hitBitmap.getWidth()
                            / (((float) hitBitmap.getWidth()) * view
                            .getScaleX());
                    float scaleHeight = (float) hitBitmap.getHeight()
                            / (((float) hitBitmap.getHeight()) * view
                            .getScaleX());

                    touchedPointX *= scaleWidth;
                    touchedPointY *= scaleHeight;

                    //Release the drawing cache of the view
                    view.setDrawingCacheEnabled(false);
                }
                //Only do something if the touched point is on the visible bitmap
                if (touchedPointX >= 0 && touchedPointY >= 0
                        && touchedPointX <= hitBitmap.getWidth()
                        && touchedPointY <= hitBitmap.getHeight()) {
                    // getPixel returns packed ARGB, which is 0 only when alpha and every color
                    // channel are zero.
                    int pixel = hitBitmap.getPixel(touchedPointX,
                            touchedPointY);
                    //A zero pixel is fully transparent
                    dragBlockedTmp = pixel == 0;

                    // Only the press latches the result; on MOVE and UP the hit result affects
                    // only the current event.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dragBlocked = dragBlockedTmp;
                    }
                } else {
                    // Touches outside the bitmap bounds are never blocked.
                    dragBlockedTmp = false;
                }
            }
        } catch (Exception e) {
            // Any exception during hit testing, including a view that is not a BorderedImageView,
            // leaves the event unblocked, so it goes on to normal drag handling.
            dragBlockedTmp = false;
        }

        if (dragBlockedTmp) {
            // Returning false leaves the event unconsumed, so it can reach other handlers, such as
            // views stacked beneath this one.
            return false;
        }

        if (!this.translationEnabled) {
            return true;
        }
        final int action = event.getAction();
        // ANDing with the raw action still yields the masked action, so ACTION_POINTER_UP matches
        // even when the pointer index bits are set.
        switch (event.getActionMasked() & action) {
        case MotionEvent.ACTION_DOWN: {

            if (callback != null) {
                callback.onPressed(view);
            }

            // Bring the touched view to the top
            view.bringToFront();

            // Showing the border also turns off transparent-pixel blocking for later touches on
            // this view.
            if (view instanceof BorderedImageView) {
                ((BorderedImageView) view).setBorderVisibility(true);
            }

            final float x = event.getX();
            final float y = event.getY();

            // Remember where we started (for dragging)
            lastTouchX = x;
            lastTouchY = y;
            // Save the ID of this pointer (for dragging)
            activePointerId = event.getPointerId(0);
            break;
        }

        case MotionEvent.ACTION_MOVE: {
            // Find the index of the active pointer and fetch its position
            final int pointerIndex = event.findPointerIndex(activePointerId);
            // Index is -1 when the active pointer is not in this event, for example after a CANCEL
            // reset.
            if (pointerIndex == -1) {
                return true;
            }
            final float x = event.getX(pointerIndex);
            final float y = event.getY(pointerIndex);

            // While two fingers rotate, the view is not dragged, so rotation and translation don't
            // fight.
            if (scaleDetector.inProgress) {
                return true;
            }
            // Calculate the distance moved
            final float dx0 = x - lastTouchX;
            final float dy0 = y - lastTouchY;

            final float[] deltaVector = { dx0, dy0 };
            // mapVectors applies the view's rotation and scale but not its translation, turning a
            // finger movement in the view's own frame into one in its parent's frame.
            view.getMatrix().mapVectors(deltaVector);

            // lastTouchX/Y stay unchanged: getX/getY are view-relative, so moving the view by the
            // delta puts the finger back at the same local point, and each MOVE measures only new
            // movement.
            view.setTranslationX(view.getTranslationX() + deltaVector[0]);
            view.setTranslationY(view.getTranslationY() + deltaVector[1]);
            break;
        }

        case MotionEvent.ACTION_UP: {
            activePointerId = MotionEvent.INVALID_POINTER_ID;

            if (callback != null) {
                callback.onReleased(view);
            }
            // Snaps to the nearest of 0, ±90 or ±180 when within 5 degrees: 87 becomes 90, -178
            // becomes -180, and 3 becomes 0, while 80 is left alone.
            final float maxAngle = 5.0f;

            float rotation = view.getRotation();

            if (Math.abs(90.0f - Math.abs(rotation)) <= maxAngle) {
                /* snap to 90 */
                rotation = (rotation > 0) ? 90.0f : -90.0f;
            }
            if (Math.abs(0.0f - Math.abs(rotation)) <= maxAngle) {
                /* snap to 0 */
                rotation = (rotation > 0) ? 0.0f : -0.0f;
            }
            if (Math.abs(180.0f - Math.abs(rotation)) <= maxAngle) {
                /* snap to 180 */
                rotation = (rotation > 0) ? 180.0f : -180.0f;
            }

            view.setRotation(rotation);
            Log.i("testing", "Final Rotation : " + rotation);
            return true;
        }

        case MotionEvent.ACTION_CANCEL:
            // Only the pointer is cleared; no onReleased callback and no snapping happen on
            // cancel.
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;

        case MotionEvent.ACTION_POINTER_UP: {
            // Pulls the index of the lifting pointer out of the action bits; when the second
            // finger lifts, this is 1.
            final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = event.getPointerId(pointerIndex);

            if (pointerId == activePointerId) {
                // This was our active pointer going up. Choose a new
                // active pointer and adjust accordingly.
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                lastTouchX = event.getX(newPointerIndex);
                lastTouchY = event.getY(newPointerIndex);
                activePointerId = event.getPointerId(newPointerIndex);
            }
            break;
        }
        }

        return true;
    }

    private class RotateScaleListener extends RotationScaleDetector.RotationDetectorListener {
        public float focusX, focusY;
        public AngleTracker angleTracker = new AngleTracker(focusX, focusY);

        @Override
        public boolean onScale(View view, RotationScaleDetector detector) {
            // Stays zero when angleDeltaEnabled is false; otherwise AngleTracker turns the
            // detector's rotationDelta into an increment for this event.
            float rotationDelta = 0.0f;

            if (angleDeltaEnabled) {
                rotationDelta = AngleTracker.computeDelta(angleTracker,
                        detector.rotationDelta);
            }

            if (rotationEnabled) {
                // Wraps the angle into [-180, 180]: 175 plus 10 gives 185, which becomes -175.
                float newAngle = view.getRotation() + rotationDelta;
                if (newAngle > 180.0f) {
                    newAngle -= 360.0f;
                } else if (newAngle < -180.0f) {
                    newAngle += 360.0f;
                }

                view.setRotation(newAngle);
            }

            // Returning false passes the result back to RotationScaleDetector.
            return false;
        }

        @Override
        public boolean onScaleBegin(View view, RotationScaleDetector detector) {
            // Records the gesture focus and resets the tracker to the detector's current rotation,
            // so the first onScale of each gesture starts from that baseline.
            focusX = detector.focusX;
            focusY = detector.focusY;

            angleTracker.set(detector.rotationDelta);

            return true;
        }
    }

    /**
     * onPressed is called on each unblocked ACTION_DOWN and onReleased on each unblocked
     * ACTION_UP, but never on CANCEL or for blocked gestures.
     */
    public interface ImageTouchCallback {
        public void onPressed(View view);

        public void onReleased(View view);
    }
}
