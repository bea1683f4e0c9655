/*
 * Reads the settings row into a cursor and sets two switches and three seek bars from its columns.
 * It then attaches listeners that write each new value straight back through the repository. The
 * cursor is used only while onCreate binds the views, and it is closed right after, so savedValue
 * must not run later; the listeners write without it. The repository lives from onCreate until
 * onDestroy.
 */
package co.ixnora.realgamepad.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.binding.SettingsBinding;
import co.ixnora.realgamepad.binding.SettingsBindingImpl;
import co.ixnora.realgamepad.storage.ControllerRepository;

/**
 * Shows the saved settings and saves each change at once. Gamepad listeners made afterwards read
 * them.
 */
public class SettingsActivity extends AppCompatActivity {
    private ControllerRepository controllerRepository;
    private Cursor settingsCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.settings, null);
        SettingsBinding binding = new SettingsBindingImpl(null, root);
        setContentView(root);

        controllerRepository = new ControllerRepository(this);
        // moveToFirst must come before any savedValue call, because the reads take the cursor's
        // current row.
        settingsCursor = controllerRepository.getSettingsCursor();
        settingsCursor.moveToFirst();
        bindSwitch(binding.vibrationSwitch, "vibration");
        bindSwitch(binding.soundSwitch, "sound");
        bindSeekBar(binding.vibrationSeekBar, "vibration_strength");
        bindSeekBar(binding.joystickVibrationSeekBar, "joystick_vibration_strength");
        bindSeekBar(binding.sensitivitySeekBar, "joystick_sensibility");
        settingsCursor.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controllerRepository.close();
    }

    private int savedValue(String setting) {
        // Reads the named integer column of the current row, looked up by name on each call.
        return settingsCursor.getInt(settingsCursor.getColumnIndex(setting));
    }

    private void bindSwitch(Switch view, final String setting) {
        // A switch setting is stored as 1 for on and 0 for off; any other stored value shows as
        // off. setChecked runs before the listener is attached, so showing the saved state does
        // not save it again.
        view.setChecked(savedValue(setting) == 1);
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written with the same 1 and 0 encoding that the switch reads back.
                controllerRepository.updateSetting(setting, isChecked ? 1 : 0);
            }
        });
    }

    /**
     * The layout gives each bar its range: 0 to 100 for strengths, 0 to 3 for the sensitivity.
     */
    private void bindSeekBar(SeekBar view, final String setting) {
        // The progress is set before the listener is attached, so showing the saved value does not
        // write it back.
        view.setProgress(savedValue(setting));
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves on every progress change, including each step of a drag, and whether or
                // not the user made it, since fromUser is ignored.
                controllerRepository.updateSetting(setting, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
