/*
 * Robolectric tests of the mapping screen. They check that the default keys are shown, that a
 * chosen key is what the gamepad then sends, and that reset brings the default back. LineServer
 * and the gamepad helpers in GamePadActivityTest watch the key arrive over the connection.
 */
package co.ixnora.realgamepad;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import co.ixnora.realgamepad.ui.ButtonMappingActivity;

@RunWith(RobolectricTestRunner.class)
public class ButtonMappingActivityTest {

    static String shown(ButtonMappingActivity mapping, int spinner) {
        // Returns the text of the selected item of the spinner with that id.
        return ((Spinner) mapping.findViewById(spinner)).getSelectedItem().toString();
    }

    @Test
    public void showsTheDefaultKeys() {
        ButtonMappingActivity mapping = Screens.open(Screens.BUTTON_MAPPING, ButtonMappingActivity.class);
        assertEquals("V", shown(mapping, R.id.spinner_a_button));
        assertEquals("ENTER", shown(mapping, R.id.spinner_start));
        assertEquals("Q", shown(mapping, R.id.spinner_l1));
        assertEquals("S", shown(mapping, R.id.spinner_l_joystick_down));
        assertEquals("RIGHT", shown(mapping, R.id.spinner_pad_right));
    }

    @Test
    public void chosenKeyIsSentAndResetBringsBackTheDefault() throws Exception {
        ButtonMappingActivity mapping = Screens.open(Screens.BUTTON_MAPPING, ButtonMappingActivity.class);
        Spinner a = mapping.findViewById(R.id.spinner_a_button);
        // Position 10 of the keys array, which the next assertion expects to be K.
        a.setSelection(10);
        // Lets the selection listener run and save before anything is checked.
        Screens.idle();
        assertEquals("K", shown(mapping, R.id.spinner_a_button));
        try (LineServer server = new LineServer()) {
            // A gamepad opened after the change sends K for the A button, which shows that the
            // saved mapping is what gets used.
            View button = GamePadActivityTest.connectedGamepad().findViewById(R.id.button_a);
            GamePadActivityTest.touch(button, MotionEvent.ACTION_DOWN, 1, 1);
            assertEquals("K", server.next());
        }

        Menu menu = new RoboMenu(mapping);
        mapping.onCreateOptionsMenu(menu);
        // Item 0 is the reset entry, the only item the activity adds.
        mapping.onOptionsItemSelected(menu.getItem(0));
        Screens.idle();
        assertEquals("V", shown(mapping, R.id.spinner_a_button));
        // A freshly opened screen shows V as well, so the reset was saved and not just displayed.
        assertEquals("V", shown(Screens.open(Screens.BUTTON_MAPPING, ButtonMappingActivity.class), R.id.spinner_a_button));
    }
}
