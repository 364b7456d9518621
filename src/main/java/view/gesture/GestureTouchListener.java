/*
 * Handles the same drag, two-finger rotation and snap-on-release as BitmapTouchListener, without
 * the transparent-pixel hit test, so every touch is consumed. Each event goes first to the
 * RotationScaleDetector, whose ScaleListener rotates the view, then to an optional
 * GestureDetector, and only then through the touchEnabled gate into the drag state machine. The
 * drag uses the active pointer id and the last touch position, and TouchCallback is told of press
 * and release.
 */
package view.gesture;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {

    /**
     * Optional; it receives every event before the touchEnabled check, so its gestures are still
     * detected while dragging is disabled.
     */
    public GestureDetector gestureDetector = null;

    /**
     * When false, onScale uses a rotation delta of zero.
     */
    public boolean rotationDeltaEnabled = true;

    /**
     * Only when true does the two-finger gesture change the view's rotation; it is off by default.
     */
    public boolean rotateEnabled = false;

    public boolean touchEnabled = true;

    public TouchCallback callback = null;

    public float lastTouchX;

    public float lastTouchY;

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public RotationScaleDetector scaleDetector = new RotationScaleDetector(
            new ScaleListener());

    public float maxScale = 8f;

    public float minScale = 0.5f;

    public GestureTouchListener() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(view, event);

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        // Disabled touch still returns true, so the events are consumed rather than passed to
        // views beneath.
        if (!touchEnabled) {
            return true;
        }

        final int action = event.getAction();
        // Yields the masked action, so pointer-up events carrying an index still match their case.
        switch (event.getActionMasked() & action) {
        case MotionEvent.ACTION_DOWN: {
            if (callback != null) {
                callback.onPressed(view);
            }

            view.bringToFront();

            // Only BorderedView instances get their border shown; other views are still raised and
            // dragged.
            if (view instanceof BorderedView) {
                ((BorderedView) view).setBorderVisibility(true);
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
            if (pointerIndex == -1) {
                return true;
            }
            final float x = event.getX(pointerIndex);
            final float y = event.getY(pointerIndex);

            // Two-finger rotation in progress suppresses dragging for this move.
            if (scaleDetector.inProgress) {
                return true;
            }
            // Calculate the distance moved
            final float dx0 = x - lastTouchX;
            final float dy0 = y - lastTouchY;

            final float[] deltaVector = { dx0, dy0 };
            // Maps the local finger delta through the view's rotation and scale into the parent's
            // frame; lastTouchX/Y stay fixed because the view moves under the finger.
            view.getMatrix().mapVectors(deltaVector);

            view.setTranslationX(view.getTranslationX() + deltaVector[0]);
            view.setTranslationY(view.getTranslationY() + deltaVector[1]);
            break;
        }

        case MotionEvent.ACTION_UP: {
            activePointerId = MotionEvent.INVALID_POINTER_ID;

            if (callback != null) {
                callback.onReleased(view);
            }
            final float maxAngle = 5.0f;

            float rotation = view.getRotation();

            // Within 5 degrees of a right angle the rotation snaps: 92 becomes 90, and -176
            // becomes -180.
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

        // Cancel clears only the active pointer; onReleased is not called.
        case MotionEvent.ACTION_CANCEL:
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;

        case MotionEvent.ACTION_POINTER_UP: {
            // If the lifting pointer was the active one, the other of the first two pointers takes
            // over from its current position.
            final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = event.getPointerId(pointerIndex);
            if (pointerId == activePointerId) {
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

    public class ScaleListener extends RotationScaleDetector.RotationDetectorListener {
        public float focusX, focusY;
        public AngleTracker angleTracker = new AngleTracker(focusX, focusY);

        @Override
        public boolean onScale(View view, RotationScaleDetector detector) {
            float rotationDelta = 0.0f;

            if (rotationDeltaEnabled) {
                rotationDelta = AngleTracker.computeDelta(angleTracker,
                        detector.rotationDelta);
            }

            if (rotateEnabled) {
                // Keeps the angle within [-180, 180]: -170 plus -15 gives -185, which becomes 175.
                float newAngle = view.getRotation() + rotationDelta;
                if (newAngle > 180.0f) {
                    newAngle -= 360.0f;
                } else if (newAngle < -180.0f) {
                    newAngle += 360.0f;
                }

                view.setRotation(newAngle);
            }

            return false;
        }

        @Override
        public boolean onScaleBegin(View view, RotationScaleDetector detector) {
            // Stores the gesture focus and sets the tracker's baseline to the current
            // rotationDelta before any onScale call.
            focusX = detector.focusX;
            focusY = detector.focusY;

            angleTracker.set(detector.rotationDelta);

            return true;
        }
    }

    /**
     * onPressed is called on ACTION_DOWN and onReleased on ACTION_UP, but only while touchEnabled
     * is true.
     */
    public interface TouchCallback {
        public void onPressed(View view);

        public void onReleased(View view);
    }

}
