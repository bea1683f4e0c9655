/*
 * Wraps the database helper with raw reads and single-row updates. The constructor opens a
 * writable database at once. The cursors returned belong to the caller, who must move them to the
 * first row before reading and close them. Every write targets row id 1, which the helper seeds,
 * and close() releases the helper.
 */
package co.ixnora.realgamepad.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ControllerRepository {

    ControllerDatabaseHelper controllerDatabaseHelper;
    SQLiteDatabase db;

    public ControllerRepository(Context context) {
        controllerDatabaseHelper = new ControllerDatabaseHelper(context);
        db = controllerDatabaseHelper.getWritableDatabase();
    }

    public void close() {
        controllerDatabaseHelper.close();
    }

    /**
     * Returns every row of the mapping table; normally that is the single row with id 1.
     */
    public Cursor getControllerCursor() {
        return db.rawQuery("SELECT * FROM controller", null);
    }

    public Cursor getSettingsCursor() {
        return db.rawQuery("SELECT * FROM settings", null);
    }

    /**
     * Writes back the same defaults the helper inserts. Returns the number of rows changed: 1
     * normally, or 0 if row 1 does not exist.
     */
    public int resetController() {
        ContentValues values = new ContentValues();
        values.put("a_button", "V");
        values.put("b_button", "B");
        values.put("x_button", "N");
        values.put("y_button", "M");
        values.put("start_button", "ENTER");
        values.put("select_button", "TAB");
        values.put("r1", "E");
        values.put("r2", "Y");
        values.put("r3", "X");
        values.put("l1", "Q");
        values.put("l2", "R");
        values.put("l3", "Z");
        values.put("r_joystick_up", "T");
        values.put("r_joystick_down", "G");
        values.put("r_joystick_left", "F");
        values.put("r_joystick_right", "H");
        values.put("l_joystick_up", "W");
        values.put("l_joystick_down", "S");
        values.put("l_joystick_left", "A");
        values.put("l_joystick_right", "D");
        values.put("pad_up", "UP");
        values.put("pad_down", "DOWN");
        values.put("pad_left", "LEFT");
        values.put("pad_right", "RIGHT");
        return db.update("controller", values, "id = 1", null);
    }

    /**
     * The button argument is used directly as a column name, so it must name an existing
     * controller column, such as "a_button" or "pad_up".
     */
    public int updateController(String button, String key) {
        ContentValues values = new ContentValues();
        values.put(button, key);
        return db.update("controller", values, "id = 1", null);
    }

    /**
     * Settings are stored as integers, for example a 0 or 1 flag for "vibration" and a strength
     * such as 35 for "vibration_strength".
     */
    public int updateSetting(String setting, int state) {
        ContentValues values = new ContentValues();
        values.put(setting, state);
        return db.update("settings", values, "id = 1", null);
    }
}
