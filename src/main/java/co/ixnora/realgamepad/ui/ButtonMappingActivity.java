/*
 * Lets the user choose which key each control sends. onCreate inflates the layout and builds one
 * adapter over the keys string array, shared by every spinner. It pairs each spinner with the
 * COLUMNS entry at the same index, so that a selection writes the chosen key name into that column
 * through the repository. showMapping then reads the saved row and selects each spinner's key. The
 * reset menu item has the repository restore the defaults and calls showMapping again. The
 * repository is opened in onCreate and closed in onDestroy.
 */
package co.ixnora.realgamepad.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.binding.ButtonMappingBinding;
import co.ixnora.realgamepad.binding.ButtonMappingBindingImpl;
import co.ixnora.realgamepad.storage.ControllerRepository;

/**
 * One spinner for each mappable control shows the key that it sends; a choice is saved at once.
 * Reset, in the action bar, brings back the default keys.
 */
public class ButtonMappingActivity extends AppCompatActivity {
    /**
     * There are 18 column names, and index i pairs with spinners[i]. The listeners and showMapping
     * both match them by position only, so adding a control means adding it at the same index in
     * both arrays.
     */
    private static final String[] COLUMNS = {"a_button", "b_button", "x_button", "y_button",
            "start_button", "select_button", "r1", "r2", "l1", "l2", "l_joystick_up",
            "l_joystick_down", "l_joystick_left", "l_joystick_right", "pad_up", "pad_down",
            "pad_left", "pad_right"};

    private ControllerRepository controllerRepository;
    private Spinner[] spinners;
    private List<String> keys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.button_mapping, null);
        ButtonMappingBinding binding = new ButtonMappingBindingImpl(null, root);
        setContentView(root);

        controllerRepository = new ControllerRepository(this);
        // Spinner positions equal indices in this list, so keys.get(position) turns a selection
        // into its key name, and indexOf turns a name back into a position.
        keys = Arrays.asList(getResources().getStringArray(R.array.keys));
        // In the order of COLUMNS.
        spinners = new Spinner[]{binding.spinnerAButton, binding.spinnerBButton,
                binding.spinnerXButton, binding.spinnerYButton, binding.spinnerStart,
                binding.spinnerSelect, binding.spinnerR1, binding.spinnerR2, binding.spinnerL1,
                binding.spinnerL2, binding.spinnerLJoystickUp, binding.spinnerLJoystickDown,
                binding.spinnerLJoystickLeft, binding.spinnerLJoystickRight, binding.spinnerPadUp,
                binding.spinnerPadDown, binding.spinnerPadLeft, binding.spinnerPadRight};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, keys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < spinners.length; i++) {
            spinners[i].setAdapter(adapter);
            // Copied into a final local, so that each anonymous listener captures its own column
            // instead of the loop index.
            final String column = COLUMNS[i];
            spinners[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    controllerRepository.updateController(column, keys.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        // The listeners are attached before this call, so the selections it makes can reach
        // onItemSelected and write back the key just read.
        showMapping();
    }

    /**
     * Selects each spinner's saved key. Saving that same key again changes nothing.
     */
    private void showMapping() {
        Cursor controllerCursor = controllerRepository.getControllerCursor();
        // Only the first row is read. Each name in COLUMNS is looked up by name in that row.
        controllerCursor.moveToFirst();
        for (int i = 0; i < spinners.length; i++) {
            // If a saved key is missing from keys, indexOf gives -1, and that is what setSelection
            // receives.
            String key = controllerCursor.getString(controllerCursor.getColumnIndex(COLUMNS[i]));
            spinners[i].setSelection(keys.indexOf(key));
        }
        controllerCursor.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controllerRepository.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.reset).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item resets, since the only item the activity adds is reset.
        controllerRepository.resetController();
        showMapping();
        return true;
    }
}
