/*
 * Opens ControllerRepository on the Robolectric application and reads its controller and settings
 * tables through cursors. A new database holds default key mappings and six default setting
 * values. Calling the helper's onUpgrade from 6 to 7 on the open database throws away stored edits
 * and brings those defaults back.
 */
package co.ixnora.realgamepad.storage;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControllerRepositoryTest {

    @Test
    public void newDatabaseHoldsTheDefaults() {
        ControllerRepository repository = new ControllerRepository(RuntimeEnvironment.getApplication());
        Cursor controller = repository.getControllerCursor();
        // A new cursor sits before the first row, so moveToFirst is needed before any getString.
        controller.moveToFirst();
        assertEquals("V", controller.getString(controller.getColumnIndex("a_button")));
        assertEquals("W", controller.getString(controller.getColumnIndex("l_joystick_up")));
        assertEquals("RIGHT", controller.getString(controller.getColumnIndex("pad_right")));
        Cursor settings = repository.getSettingsCursor();
        settings.moveToFirst();
        // These values are checked by column position 0 to 5, so reordering the settings columns
        // breaks this test even if every value is unchanged.
        int[] defaults = {1, 1, 35, 30, 0, 0};
        for (int i = 0; i < defaults.length; i++) {
            assertEquals(defaults[i], settings.getInt(i));
        }
    }

    @Test
    public void versionChangeRestoresTheDefaults() {
        ControllerRepository repository = new ControllerRepository(RuntimeEnvironment.getApplication());
        repository.updateController("a_button", "K");
        repository.updateSetting("sound", 1);
        // The test is in the same package as the repository, so it can reach the helper and db
        // fields and run onUpgrade directly without a real version bump.
        repository.controllerDatabaseHelper.onUpgrade(repository.db, 6, 7);
        Cursor controller = repository.getControllerCursor();
        controller.moveToFirst();
        assertEquals("V", controller.getString(controller.getColumnIndex("a_button")));
        Cursor settings = repository.getSettingsCursor();
        settings.moveToFirst();
        // Sound was set to 1 above. Reading 0 here shows the upgrade replaced the row with the
        // defaults.
        assertEquals(0, settings.getInt(settings.getColumnIndex("sound")));
    }
}
