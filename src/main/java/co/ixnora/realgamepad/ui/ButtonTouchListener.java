/*
 * Turns touches on the ten face and shoulder buttons into key names sent over the socket client,
 * with optional vibration and a click sound. The constructor reads the settings once into fields
 * and keeps the mapping cursor open on its single row, so database changes made later are not seen
 * by this listener. onTouch maps the view id to a column, reads the key, and sends the key on
 * press and "release_" plus the key on release. release() must be called when the screen goes
 * away, to free the sound pool, the cursor and the database.
 */
package co.ixnora.realgamepad.ui;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.SocketClient;
import co.ixnora.realgamepad.storage.ControllerRepository;

public class ButtonTouchListener implements View.OnTouchListener {
    private final Context context;
    private SocketClient client;
    /**
     * Stays open for the listener's whole life, so each touch reads its mapping without running a
     * new query. It is closed in release.
     */
    private Cursor controllerCursor;
    private Cursor settingsCursor;
    private DeviceFeedback feedback;
    private ControllerRepository controllerRepository;
    private SoundPool soundPool;
    private int soundId;
    private int vibrationStrength;
    private int soundEnabled;
    private int vibrationEnabled;

    public ButtonTouchListener(Context context) {
        this.context = context;
        controllerRepository = new ControllerRepository(context);
        controllerCursor = controllerRepository.getControllerCursor();
        // Positions the cursor on the single row; the getString calls in onTouch depend on this.
        controllerCursor.moveToFirst();
        feedback = new DeviceFeedback(context);
        initSound();
        settingsCursor = controllerRepository.getSettingsCursor();
        settingsCursor.moveToFirst();
        vibrationEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("vibration"));
        vibrationStrength = settingsCursor.getInt(settingsCursor.getColumnIndex("vibration_strength"));
        soundEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("sound"));
        // The settings are copied into fields, so this cursor can be closed at once, unlike the
        // mapping cursor.
        settingsCursor.close();
    }

    /**
     * Releases the sound pool, the mapping cursor and the repository; the listener is unusable
     * after it.
     */
    public void release() {
        soundPool.release();
        controllerCursor.close();
        controllerRepository.close();
    }

    /**
     * Until setClient supplies a client, the NullPointerException is caught and logged, so
     * touches made before connecting send nothing.
     */
    public void sendMessage(String message) {
        try {
            client.sendMessage(message);
        } catch (NullPointerException e) {
            Log.e("GamePad", "enviarMensaje: Cliente no conectado con el servidor", e);
        }
    }

    /**
     * Builds a pool of up to 6 simultaneous streams, using the builder on API 21 and later and the
     * older constructor before that. SoundPool.load is asynchronous, so a touch made before
     * loading finishes may play nothing.
     */
    public void initSound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(6)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        }
        soundId = soundPool.load(context, R.raw.button_sound, 1);
    }

    public void setClient(SocketClient client) {
        this.client = client;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        String column;
        // Each bound button id picks the controller column that holds its key.
        switch (v.getId()){
            case R.id.button_a:
                column = "a_button";
                break;
            case R.id.button_b:
                column = "b_button";
                break;
            case R.id.button_y:
                column = "y_button";
                break;
            case R.id.button_x:
                column = "x_button";
                break;
            case R.id.button_start:
                column = "start_button";
                break;
            case R.id.button_select:
                column = "select_button";
                break;
            case R.id.button_l1:
                column = "l1";
                break;
            case R.id.button_l2:
                column = "l2";
                break;
            case R.id.button_r1:
                column = "r1";
                break;
            case R.id.button_r2:
                column = "r2";
                break;
            default:
                column = "";
                break;
        }
        // The key is read before the action is checked, so every touch event does this lookup,
        // including move events.
        String key = controllerCursor.getString(controllerCursor.getColumnIndex(column));

        Log.d("button_press", "onTouch key: " + key);
        // Only down and up events produce output; move and other actions send nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The enabled flag is passed through to vibrate instead of being checked here, unlike
            // sound.
            feedback.vibrate(vibrationEnabled, vibrationStrength);
            if (soundEnabled == 1) {
                // Plays at full volume on both channels, with priority 0, no loop and normal rate
                // 1.
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
            v.setPressed(true);

            sendMessage(key);
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setPressed(false);
                // For example, with the default mapping, button A sends "V" on press and
                // "release_V" on release.
                sendMessage("release_" + key);
            }
        }

        // Returning true consumes the event, so the view keeps receiving the rest of the gesture,
        // including ACTION_UP.
        return true;
    }
}
