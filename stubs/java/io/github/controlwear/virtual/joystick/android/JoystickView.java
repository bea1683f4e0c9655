package io.github.controlwear.virtual.joystick.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the virtual joystick library's view. A touch is turned into an angle, 0 to 359
 * degrees counter-clockwise from the right, and a strength, 0 to 100 from the centre to the edge;
 * lifting the finger reports 0 and 0.
 */
public class JoystickView extends View {

    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }

    private OnMoveListener onMoveListener;

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onMoveListener == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onMoveListener.onMove(0, 0);
            return true;
        }
        double dx = event.getX() - getWidth() / 2.0;
        double dy = getHeight() / 2.0 - event.getY();
        double radius = Math.min(getWidth(), getHeight()) / 2.0;
        int angle = (int) (Math.round(Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        int strength = (int) Math.min(100, Math.round(100 * Math.hypot(dx, dy) / radius));
        onMoveListener.onMove(angle, strength);
        return true;
    }
}
