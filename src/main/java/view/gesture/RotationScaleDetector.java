package view.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector: while two pointers are down it keeps their midpoint (focusX,
 * focusY) and the angle of the line between them in degrees (rotationDelta), and reports the
 * gesture's start and each move to its listener.
 */
public class RotationScaleDetector {

    public final RotationDetectorListener listener;

    public boolean inProgress;

    public float focusX;

    public float focusY;

    public float rotationDelta;

    public RotationScaleDetector(RotationDetectorListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_POINTER_DOWN:
            // The gesture begins only when the second finger lands; a third finger does not
            // restart it.
            if (event.getPointerCount() == 2) {
                read(event);
                // If the listener returns false, later moves never reach onScale.
                inProgress = listener.onScaleBegin(view, this);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // With more than two fingers down, only the first two pointers are read.
            if (inProgress && event.getPointerCount() >= 2) {
                read(event);
                listener.onScale(view, this);
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
        // Any finger lifting ends the gesture, even if two remain. It restarts only when a pointer
        // down brings the count to exactly two.
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            inProgress = false;
            break;
        }
        // The event is always consumed, so the rest of the stream keeps arriving.
        return true;
    }

    private void read(MotionEvent event) {
        float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        // This is the absolute angle from pointer 0 to pointer 1, from -180 to 180: fingers at
        // (0,0) and (10,10) give 45.
        rotationDelta = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    /** Receives the gesture; both methods are optional. */
    public static class RotationDetectorListener {
        public boolean onScale(View view, RotationScaleDetector detector) {
            return false;
        }

        public boolean onScaleBegin(View view, RotationScaleDetector detector) {
            return true;
        }
    }
}
