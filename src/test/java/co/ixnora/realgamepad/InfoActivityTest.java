/*
 * Opens the info screen from its home card and checks that the version text shows 1.0, the version
 * name the package reports.
 */
package co.ixnora.realgamepad;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.ixnora.realgamepad.ui.InfoActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void showsTheManifestVersion() {
        InfoActivity info = Screens.open(Screens.INFO, InfoActivity.class);
        assertEquals("1.0", ((TextView) info.findViewById(R.id.app_version)).getText().toString());
    }
}
