/*
 * Turns joystick movement into press and release messages for four directions. Each direction's
 * key comes from controller columns named by a prefix, such as "l_joystick" or "pad". loadConfig
 * reads the keys and the joystick vibration settings once at construction and closes the database.
 * In onMove, a strength above 50 first runs handleAngle for vibration, then updateDirections for
 * presses and releases; any lower strength releases every held direction. Each direction's
 * ButtonState records whether it is pressed, so a press or release message goes out only when that
 * state changes. The second constructor also swaps a view's background to show the direction.
 */
package co.ixnora.realgamepad.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import co.ixnora.realgamepad.SocketClient;
import co.ixnora.realgamepad.model.ButtonState;
import co.ixnora.realgamepad.storage.ControllerRepository;

import io.github.controlwear.virtual.joystick.android.JoystickView;

public class JoystickListener implements JoystickView.OnMoveListener {

    SocketClient client;
    /**
     * Angle at the last vibration; handleAngle compares it with the new angle to detect a change
     * of sector.
     */
    private int lastAngle;
    /**
     * Set only by the drawable constructor. When it is false, view is null and is never touched.
     */
    private Boolean hasBackgrounds = false;
    private ButtonState rightDirection;
    private ButtonState leftDirection;
    private ButtonState upDirection;
    private ButtonState downDirection;
    private Cursor controllerCursor;
    private Cursor settingsCursor;
    private ControllerRepository controllerRepository;
    private DeviceFeedback feedback;
    private String prefix;
    private Drawable defaultBackground;
    private Drawable rightBackground;
    private Drawable downBackground;
    private Drawable leftBackground;
    private Drawable upBackground;
    private int vibration;
    private int vibrationStrength;
    private Context context;
    private View view;

    public JoystickListener(String prefix, Context context) {
        this.prefix = prefix;
        this.context = context;
        feedback = new DeviceFeedback(this.context);
        loadConfig();
    }

    public JoystickListener(String prefix, Drawable defaultBackground, Drawable rightBackground, Drawable downBackground, Drawable leftBackground, Drawable upBackground, View view, Context context) {
        this.prefix = prefix;
        this.context = context;
        feedback = new DeviceFeedback(this.context);
        loadConfig();
        hasBackgrounds = true;
        this.view = view;
        this.defaultBackground = defaultBackground;
        this.rightBackground = rightBackground;
        this.downBackground = downBackground;
        this.leftBackground = leftBackground;
        this.upBackground = upBackground;
    }

    /**
     * Opens its own repository and closes it after reading, so the keys and settings are a
     * snapshot taken at construction.
     */
    private void loadConfig() {
        controllerRepository = new ControllerRepository(context);
        controllerCursor = controllerRepository.getControllerCursor();
        controllerCursor.moveToFirst();
        settingsCursor = controllerRepository.getSettingsCursor();
        settingsCursor.moveToFirst();
        vibration = settingsCursor.getInt(settingsCursor.getColumnIndex("vibration"));
        // Uses the joystick-specific strength, 30 by default, rather than the buttons'
        // vibration_strength.
        vibrationStrength = settingsCursor.getInt(settingsCursor.getColumnIndex("joystick_vibration_strength"));
        // The prefix and a suffix form the column name; for example "pad" + "_right" gives
        // "pad_right", whose default key is "RIGHT".
        rightDirection = new ButtonState(controllerCursor.getString(controllerCursor.getColumnIndex(prefix+"_right")));
        leftDirection = new ButtonState(controllerCursor.getString(controllerCursor.getColumnIndex(prefix+"_left")));
        upDirection = new ButtonState(controllerCursor.getString(controllerCursor.getColumnIndex(prefix+"_up")));
        downDirection = new ButtonState(controllerCursor.getString(controllerCursor.getColumnIndex(prefix+"_down")));
        controllerCursor.close();
        settingsCursor.close();
        controllerRepository.close();
    }

    @Override
    public void onMove(int angle, int strength) {
        // Any strength of 50 or below counts as centred, which gives the stick a dead zone.
        if (strength > 50) {
            handleAngle(angle);
            updateDirections(angle);
        } else {
            // Each held direction gets exactly one release message; directions not held send
            // nothing.
            if (rightDirection.isPressed()) {
                rightDirection.setPressed(false);
                sendRelease(rightDirection.getName());
            }
            if (downDirection.isPressed()) {
                downDirection.setPressed(false);
                sendRelease(downDirection.getName());
            }
            if (leftDirection.isPressed()) {
                leftDirection.setPressed(false);
                sendRelease(leftDirection.getName());
            }
            if (upDirection.isPressed()) {
                upDirection.setPressed(false);
                sendRelease(upDirection.getName());
            }
            if (hasBackgrounds) {
                view.setBackground(defaultBackground);
            }
        }
    }

    /**
     * Messages are dropped with a log until setClient supplies a client.
     */
    public void sendMessage(String message) {
        try {
            client.sendMessage(message);
        } catch (NullPointerException e) {
            Log.e("GamePad", "enviarMensaje: Cliente no conectado con el servidor");
        }
    }

    /**
     * The angle is in degrees, with right at 0 and up at 90. Each direction covers 130 degrees and
     * overlaps its neighbours by 40, so diagonals hold two directions. For example, angle 45 is
     * below 65, so right is pressed, and it lies between 25 and 155, so up is pressed too; down
     * and left stay released.
     */
    public void updateDirections(int angle) {
        if (angle < 65 || angle > 295) {
            Log.d("joystick", "onMove: right!");
            if (!rightDirection.isPressed()) {
                rightDirection.setPressed(true);
                sendPress(rightDirection.getName());
                if (hasBackgrounds){
                    view.setBackground(rightBackground);
                }
            }
        } else {
            if (rightDirection.isPressed()) {
                rightDirection.setPressed(false);
                sendRelease(rightDirection.getName());
            }
        }

        // Down covers 205 to 335 degrees exclusive, centred on 270.
        if (angle >= 335 || angle <= 205) {
            if (downDirection.isPressed()) {
                downDirection.setPressed(false);
                sendRelease(downDirection.getName());
            }
        } else {
            Log.d("joystick", "onMove: down!");
            if (!downDirection.isPressed()) {
                downDirection.setPressed(true);
                sendPress(downDirection.getName());
                if (hasBackgrounds){
                    view.setBackground(downBackground);
                }
            }
        }

        // Left covers 115 to 245 degrees exclusive, centred on 180.
        if (angle >= 245 || angle <= 115) {
            if (leftDirection.isPressed()) {
                leftDirection.setPressed(false);
                sendRelease(leftDirection.getName());
            }
        } else {
            Log.d("joystick", "onMove: left!");
            if (!leftDirection.isPressed()) {
                leftDirection.setPressed(true);
                sendPress(leftDirection.getName());
                if (hasBackgrounds){
                    view.setBackground(leftBackground);
                }
            }
        }

        // Up covers 25 to 155 degrees exclusive, centred on 90.
        if (angle >= 155 || angle <= 25) {
            if (upDirection.isPressed()) {
                upDirection.setPressed(false);
                sendRelease(upDirection.getName());
            }
        } else {
            Log.d("joystick", "onMove: up!");
            if (!upDirection.isPressed()) {
                upDirection.setPressed(true);
                sendPress(upDirection.getName());
                if (hasBackgrounds){
                    view.setBackground(upBackground);
                }
            }
        }
    }

    public void sendRelease(String key) {
        sendMessage("release_" + key);
    }

    public void sendPress(String key) {
        sendMessage(key);
    }

    public void setClient(SocketClient client) {
        this.client = client;
    }

    /**
     * Runs before updateDirections, so when the stick first leaves the dead zone, no direction is
     * pressed yet: the method vibrates and records the angle. Eight sectors with bounds at 30, 60,
     * 120, 150, 210, 240, 300 and 330 then decide whether to vibrate again. It returns early when
     * lastAngle lies in the same sector, with the bounds counted as inside. For example, leaving
     * rest at 100 vibrates and sets lastAngle to 100, the 60 to 120 check returns, and moving on
     * to 130 vibrates again.
     */
    public void handleAngle(int angle) {
        if (!rightDirection.isPressed() && !downDirection.isPressed() && !leftDirection.isPressed() && !upDirection.isPressed()) {
            feedback.vibrate(vibration, vibrationStrength);
            lastAngle = angle;
        }
        // Vibrate only when the angle has moved into a different sector than the last one
        if (angle < 30 || angle > 330) {
            Log.d("angles", "angulo:" + angle);
            if (lastAngle <= 30 || lastAngle >= 330) {
                return;
            }
        } else {
            if (angle < 330 && angle > 300) {
                Log.d("angles", "angulo:" + angle);
                if (lastAngle <= 330 && lastAngle >= 300) {
                    return;
                }
            } else {
                if (angle < 300 && angle > 240) {
                    Log.d("angles", "angulo:" + angle);
                    if (lastAngle <= 300 && lastAngle >= 240) {
                        return;
                    }
                } else {
                    if (angle < 240 && angle > 210) {
                        Log.d("angles", "angulo:" + angle);
                        if (lastAngle <= 240 && lastAngle >= 210) {
                            return;
                        }
                    } else {
                        if (angle < 210 && angle > 150) {
                            Log.d("angles", "angulo:" + angle);
                            if (lastAngle <= 210 && lastAngle >= 150) {
                                return;
                            }
                        } else {
                            if (angle < 150 && angle > 120) {
                                Log.d("angles", "angulo:" + angle);
                                if (lastAngle <= 150 && lastAngle >= 120) {
                                    return;
                                }
                            } else {
                                if (angle < 120 && angle > 60) {
                                    Log.d("angles", "angulo:" + angle);
                                    if (lastAngle <= 120 && lastAngle >= 60) {
                                        return;
                                    }
                                } else {
                                    if (angle < 60 && angle > 30) {
                                        Log.d("angles", "angulo:" + angle);
                                        if (lastAngle <= 60 && lastAngle >= 30) {
                                            return;
                                        }
                                    } else {
                                        // An angle exactly on a bound, such as 60 or 330, matches
                                        // no sector and returns without vibrating.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the angle has entered a sector different from lastAngle's; recording
        // the new angle stops the vibration from repeating within that sector.
        feedback.vibrate(vibration, vibrationStrength);
        lastAngle = angle;
    }
}
