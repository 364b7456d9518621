package view.gesture;

/**
 * Follows a two-finger angle in degrees: set() takes the angle at the start of a gesture,
 * computeDelta() gives the turn since the last reading, within -180 to 180.
 */
public class AngleTracker {

    public float angle;

    public float delta;

    public AngleTracker(float angle, float delta) {
        this.angle = angle;
        this.delta = delta;
    }

    public void set(float angle) {
        this.angle = angle;
    }

    public static float computeDelta(AngleTracker tracker, float angle) {
        // A turn across the ±180 seam wraps the short way: 170 then -170 gives -340, which is
        // stored as 20.
        float delta = angle - tracker.angle;
        if (delta > 180.0f) {
            delta -= 360.0f;
        } else if (delta < -180.0f) {
            delta += 360.0f;
        }
        // The reading becomes the base for the next call.
        tracker.angle = angle;
        tracker.delta = delta;
        return delta;
    }
}
