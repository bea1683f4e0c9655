/*
 * Creates and versions the local SQLite database that holds one row of key mappings for the
 * on-screen controls and one row of feedback settings. The constructor fixes the file name and
 * schema version 7. SQLiteOpenHelper calls onCreate when the database is first opened and
 * onUpgrade when an existing database carries a lower version. onUpgrade drops both tables and
 * rebuilds them, so any version bump resets every stored mapping and setting to the defaults
 * inserted here.
 */
package co.ixnora.realgamepad.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ControllerDatabaseHelper extends SQLiteOpenHelper {

    public ControllerDatabaseHelper(Context context) {
        // Raising this version number makes devices with an older database run onUpgrade, which
        // erases the user's mappings and settings.
        super(context, "app_database.db", null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each column holds the key name sent for one control. The repository and the listeners
        // look these columns up by name, so renaming one here breaks those lookups.
        String controllerCreation = "CREATE TABLE controller (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "a_button VARCHAR(10)," +
                "b_button VARCHAR(10)," +
                "x_button VARCHAR(10)," +
                "y_button VARCHAR(10)," +
                "start_button VARCHAR(10)," +
                "select_button VARCHAR(10)," +
                "r1 VARCHAR(10)," +
                "r2 VARCHAR(10)," +
                "r3 VARCHAR(10)," +
                "l1 VARCHAR(10)," +
                "l2 VARCHAR(10)," +
                "l3 VARCHAR(10)," +
                "r_joystick_up VARCHAR(10)," +
                "r_joystick_down VARCHAR(10)," +
                "r_joystick_left VARCHAR(10)," +
                "r_joystick_right VARCHAR(10)," +
                "l_joystick_up VARCHAR(10)," +
                "l_joystick_down VARCHAR(10)," +
                "l_joystick_left VARCHAR(10)," +
                "l_joystick_right VARCHAR(10)," +
                "pad_up VARCHAR(10)," +
                "pad_down VARCHAR(10)," +
                "pad_left VARCHAR(10)," +
                "pad_right VARCHAR(10))";

        db.execSQL(controllerCreation);

        String settingsCreation = "CREATE TABLE settings (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "vibration INT(1), " +
                "vibration_strength INT(3), " +
                "joystick_vibration_strength INT(3), " +
                "sound INT(1), " +
                "joystick_sensibility INT(1))";

        db.execSQL(settingsCreation);

        // Id 1 must be kept, because every repository update targets "id = 1". These defaults are
        // the same values that resetController writes back.
        String controllerInsertion = "INSERT INTO controller (id, a_button, b_button, x_button, y_button, start_button, select_button, r1, r2, r3, l1, l2, l3, r_joystick_up, r_joystick_down, r_joystick_left, r_joystick_right, l_joystick_up, l_joystick_down, l_joystick_left, l_joystick_right, pad_up, pad_down, pad_left, pad_right) " +
                "VALUES (1, 'V', 'B', 'N', 'M', 'ENTER', 'TAB', 'E', 'Y', 'X', 'Q', 'R', 'Z', 'T', 'G', 'F', 'H', 'W', 'S', 'A', 'D', 'UP', 'DOWN', 'LEFT', 'RIGHT')";
        db.execSQL(controllerInsertion);

        // This insert is positional, so the values follow column order: id 1, vibration on,
        // vibration_strength 35, joystick_vibration_strength 30, sound off, joystick_sensibility
        // 0.
        String settingsInsertion = "INSERT INTO settings VALUES (1, 1, 35, 30, 0, 0)";
        db.execSQL(settingsInsertion);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS controller");
        db.execSQL(" DROP TABLE IF EXISTS settings");
        onCreate(db);
    }
}
