/*
 * Inflates the info layout, wraps it in its binding, and puts the version name from the package
 * manager's record of this app into the version text. If the package lookup throws, the error is
 * logged and the text keeps whatever the layout gave it.
 */
package co.ixnora.realgamepad.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import co.ixnora.realgamepad.R;
import co.ixnora.realgamepad.binding.InfoBinding;
import co.ixnora.realgamepad.binding.InfoBindingImpl;

/**
 * Shows the app's version, read from its package, and where to get the desktop server.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.info, null);
        InfoBinding binding = new InfoBindingImpl(null, root);
        setContentView(root);

        try {
            binding.appVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Info", "onCreate: version not found", e);
        }
    }
}
