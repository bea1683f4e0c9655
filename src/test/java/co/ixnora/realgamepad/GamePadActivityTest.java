package co.ixnora.realgamepad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.ixnora.realgamepad.ui.GamePadActivity;

@RunWith(RobolectricTestRunner.class)
public class GamePadActivityTest {

    static AlertDialog options(GamePadActivity gamepad) {
        // Clicking the options button opens a list dialog, and the latest dialog shown is taken to
        // be that list.
        gamepad.findViewById(R.id.button).performClick();
        return (AlertDialog) Screens.latestDialog();
    }

    static void choose(AlertDialog menu, int item) {
        // Position and id are both the item index. Idling then runs the work that the choice posts
        // to the main looper.
        menu.getListView().performItemClick(null, item, item);
        Screens.idle();
    }

    /** Opens the gamepad from the home card and connects it by hand to 127.0.0.1. */
    static GamePadActivity connectedGamepad() {
        GamePadActivity gamepad = Screens.open(Screens.GAMEPAD, GamePadActivity.class);
        // Before a connection, item 1 is Manual connect, as optionsListConnectThenDisconnect
        // confirms.
        choose(options(gamepad), 1);
        AlertDialog dialog = (AlertDialog) Screens.latestDialog();
        // The address field is taken to be the first child of the dialog's custom view container.
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("127.0.0.1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by the positive button, so the gamepad is connected
        // when it is returned.
        Screens.idle();
        return gamepad;
    }

    static void touch(View view, int action, double x, double y) {
        // Down time, event time and meta state are 0. The coordinates are local to the view, so
        // they are measured from its own top left.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0));
    }

    /** Puts a finger on a stick at the given angle and strength. */
    static void move(View stick, double degrees, int strength) {
        // Scales half the smaller side by strength percent. For example, a 200 by 200 view at
        // strength 80 gives 100 * 80 / 100 = 80.
        double radius = Math.min(stick.getWidth(), stick.getHeight()) / 2.0 * strength / 100;
        // Y subtracts the sine because screen y grows downward, so 90 degrees lands above the
        // centre. The 80 from the example gives (100, 20).
        touch(stick, MotionEvent.ACTION_DOWN,
                stick.getWidth() / 2.0 + radius * Math.cos(Math.toRadians(degrees)),
                stick.getHeight() / 2.0 - radius * Math.sin(Math.toRadians(degrees)));
    }

    static void release(View stick) {
        // Only the action matters for a release, so the point is 0, 0.
        touch(stick, MotionEvent.ACTION_UP, 0, 0);
    }

    @Test
    public void manualConnectDeliversMessages() throws Exception {
        try (LineServer server = new LineServer()) {
            GamePadActivity gamepad = connectedGamepad();
            assertEquals("Connected", ShadowToast.getTextOfLatestToast());
            gamepad.getClient().sendMessage("hello");
            assertEquals("hello", server.next());
        }
    }

    @Test
    public void buttonSendsPressAndRelease() throws Exception {
        try (LineServer server = new LineServer()) {
            View a = connectedGamepad().findViewById(R.id.button_a);
            touch(a, MotionEvent.ACTION_DOWN, 1, 1);
            touch(a, MotionEvent.ACTION_UP, 1, 1);
            // A press sends the key name alone, and its release sends the same name prefixed with
            // release_.
            assertEquals("V", server.next());
            assertEquals("release_V", server.next());
            Vibrator vibrator = (Vibrator) a.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // The button press is expected to vibrate for 35 ms.
            assertEquals(35, shadowOf(vibrator).getMilliseconds());
        }
    }

    @Test
    public void leftStickPressesAndReleasesItsKey() throws Exception {
        try (LineServer server = new LineServer()) {
            View stick = connectedGamepad().findViewById(R.id.joystick_L);
            // With the default mapping, 90 degrees (straight up) at strength 80 gives W.
            move(stick, 90, 80);
            release(stick);
            assertEquals("W", server.next());
            assertEquals("release_W", server.next());
        }
    }

    @Test
    public void padSendsItsKeyAndShowsTheDirection() throws Exception {
        try (LineServer server = new LineServer()) {
            View pad = connectedGamepad().findViewById(R.id.pad);
            // 0 degrees at full strength points right. Both the key sent and the pad's background
            // drawable follow that direction.
            move(pad, 0, 100);
            assertEquals("RIGHT", server.next());
            assertEquals(R.drawable.pad_right, shadowOf(pad.getBackground()).getCreatedFromResId());
            release(pad);
            assertEquals("release_RIGHT", server.next());
            assertEquals(R.drawable.pad_default, shadowOf(pad.getBackground()).getCreatedFromResId());
        }
    }

    /** The pad vibrates on leaving the centre and on entering a new sector, not within one. */
    @Test
    public void padVibratesOnSectorChange() {
        // No server is opened here, because the pad vibrates whether or not it is connected.
        View pad = Screens.open(Screens.GAMEPAD, GamePadActivity.class).findViewById(R.id.pad);
        Vibrator vibrator = (Vibrator) pad.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // 90 and 100 share a sector, as do 45 and 50, and 0 is a third; so only the first move
        // into each sector expects vibration.
        int[] angles = {90, 100, 45, 50, 0};
        boolean[] vibrates = {true, false, true, false, true};
        for (int i = 0; i < angles.length; i++) {
            move(pad, angles[i], 100);
            assertEquals("angle " + angles[i], vibrates[i], shadowOf(vibrator).isVibrating());
            // Moving the clock on a second lets each vibration finish, so isVibrating reflects
            // only the next move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The pad's vibration lasts 30 ms, against 35 ms for a button.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void rightStickSendsTheCurve() throws Exception {
        try (LineServer server = new LineServer()) {
            View stick = connectedGamepad().findViewById(R.id.joystick_R);
            move(stick, 0, 100);
            // Full right sends 4,0 and full down sends 0,-4: x comes first, y is positive upward,
            // and full strength gives magnitude 4.
            assertEquals("4,0", server.next());
            move(stick, 270, 100);
            assertEquals("0,-4", server.next());
        }
    }

    @Test
    public void rightStickMovesLeaveNoDatabaseOpen() {
        View stick = Screens.open(Screens.GAMEPAD, GamePadActivity.class).findViewById(R.id.joystick_R);
        // Counts the open databases before the moves; an equal count afterwards shows each move
        // closes what it opens.
        int open = SQLiteDebug.getDatabaseInfo().dbStats.size();
        for (int i = 0; i < 5; i++) {
            move(stick, 0, 100);
        }
        assertEquals(open, SQLiteDebug.getDatabaseInfo().dbStats.size());
    }

    @Test
    public void optionsListConnectThenDisconnect() throws Exception {
        try (LineServer server = new LineServer()) {
            GamePadActivity gamepad = Screens.open(Screens.GAMEPAD, GamePadActivity.class);
            // Before connecting, the list offers the two connect items; once connected, it offers
            // only Disconnect.
            assertArrayEquals(new String[]{"Automatic connect", "Manual connect"}, items(options(gamepad)));
            gamepad = connectedGamepad();
            assertArrayEquals(new String[]{"Disconnect"}, items(options(gamepad)));
        }
    }

    static String[] items(AlertDialog menu) {
        ListAdapter adapter = menu.getListView().getAdapter();
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = adapter.getItem(i).toString();
        }
        // Closes the list once its items are read, so the same list can be opened again.
        menu.dismiss();
        return items;
    }

    @Test
    public void automaticConnectToAnOlderServerWarns() throws Exception {
        try (LineServer server = new LineServer()) {
            // The discovery reply is 100, which the app treats as an older server. It still
            // connects, shows the version warning, and delivers button B.
            LineServer.answerDiscovery("100");
            GamePadActivity gamepad = Screens.open(Screens.GAMEPAD, GamePadActivity.class);
            choose(options(gamepad), 0);
            assertEquals("Connected", ShadowToast.getTextOfLatestToast());
            AlertDialog warning = (AlertDialog) Screens.latestDialog();
            assertEquals(gamepad.getString(R.string.version_verify),
                    ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
            touch(gamepad.findViewById(R.id.button_b), MotionEvent.ACTION_DOWN, 1, 1);
            assertEquals("B", server.next());
        }
    }

    @Test
    public void automaticConnectWithoutServerSaysSo() {
        GamePadActivity gamepad = Screens.open(Screens.GAMEPAD, GamePadActivity.class);
        choose(options(gamepad), 0);
        assertEquals("No server found", ShadowToast.getTextOfLatestToast());
        // When no server is found, no client is made, so getClient returns null.
        assertNull(gamepad.getClient());
    }

    @Test
    public void disconnectStopsDelivery() throws Exception {
        try (LineServer server = new LineServer()) {
            GamePadActivity gamepad = connectedGamepad();
            View a = gamepad.findViewById(R.id.button_a);
            touch(a, MotionEvent.ACTION_DOWN, 1, 1);
            assertEquals("V", server.next());
            // Once connected, item 0 is Disconnect.
            choose(options(gamepad), 0);
            touch(a, MotionEvent.ACTION_UP, 1, 1);
            // next returns null because the client closed the connection, so the release after
            // disconnecting never arrives.
            assertNull(server.next());
            assertArrayEquals(new String[]{"Automatic connect", "Manual connect"}, items(options(gamepad)));
        }
    }
}
