/*
 * Drives the settings screen from the home launcher and checks that its controls start at the
 * stored defaults and that changes reach the gamepad screen. Each Screens.open builds a fresh
 * MainActivity and target activity, so a change made here only shows up later if it is stored. The
 * sound and vibration switches change what a button touch does. The sensitivity bar changes the
 * line a joystick sends.
 */
package co.ixnora.realgamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.ixnora.realgamepad.ui.ButtonTouchListener;
import co.ixnora.realgamepad.ui.GamePadActivity;
import co.ixnora.realgamepad.ui.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void opensShowingTheDefaults() {
        SettingsActivity settings = Screens.open(Screens.SETTINGS, SettingsActivity.class);
        assertTrue(((Switch) settings.findViewById(R.id.switch_vibration)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.switch_sound)).isChecked());
        // 35 and 30 are the third and fourth values that ControllerRepositoryTest expects in a new
        // settings table.
        assertEquals(35, ((SeekBar) settings.findViewById(R.id.seekBarVibration)).getProgress());
        assertEquals(30, ((SeekBar) settings.findViewById(R.id.seekBarVibrationJoystick)).getProgress());
        assertEquals(0, ((SeekBar) settings.findViewById(R.id.seekBarSensibility)).getProgress());
    }

    @Test
    public void soundOnAndVibrationOffReachTheButtons() throws Exception {
        SettingsActivity settings = Screens.open(Screens.SETTINGS, SettingsActivity.class);
        // A click flips each switch, so sound goes from off to on and vibration from on to off.
        settings.findViewById(R.id.switch_sound).performClick();
        settings.findViewById(R.id.switch_vibration).performClick();
        View a = Screens.open(Screens.GAMEPAD, GamePadActivity.class).findViewById(R.id.button_a);
        GamePadActivityTest.touch(a, MotionEvent.ACTION_DOWN, 1, 1);
        // soundPool is a private field of ButtonTouchListener, so it is read by reflection to
        // reach Robolectric's shadow of the pool that the listener played on.
        Field soundPool = ButtonTouchListener.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        SoundPool sounds = (SoundPool) soundPool.get(shadowOf(a).getOnTouchListener());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.button_sound));
        Vibrator vibrator = (Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE);
        // The service comes from the settings activity's context. The assertion requires the touch
        // on A to have started no vibration.
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void highestSensitivitySteepensTheCurve() throws Exception {
        SettingsActivity settings = Screens.open(Screens.SETTINGS, SettingsActivity.class);
        ((SeekBar) settings.findViewById(R.id.seekBarSensibility)).setProgress(3);
        // The server is opened before the gamepad is connected, so the joystick's line has
        // somewhere to arrive.
        try (LineServer server = new LineServer()) {
            GamePadActivityTest.move(GamePadActivityTest.connectedGamepad().findViewById(R.id.joystick_R), 0, 100);
            // The test expects this exact line for a full-strength move at sensitivity 3.
            assertEquals("19,0", server.next());
        }
    }
}
