/*
 * Robolectric tests of the home pager. They check the card count and a title, that a card opens
 * its activity, and that the locked pro card offers an upgrade dialog. Screens helpers open the
 * home screen and find cards by their position.
 */
package co.ixnora.realgamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.ixnora.realgamepad.ui.GamePadActivity;
import co.ixnora.realgamepad.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsTheCards() {
        MainActivity home = Screens.home();
        ViewPager2 pager = home.findViewById(R.id.gamepadPager);
        // Five, matching the entries in MainActivity's array.
        assertEquals(5, pager.getAdapter().getItemCount());
        View gamepad = Screens.card(home, Screens.GAMEPAD);
        assertEquals("Gamepad", ((TextView) gamepad.findViewById(R.id.title)).getText().toString());
        // Prints the card titles to standard output for the test log; they are not asserted.
        System.out.println("Home cards:");
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            System.out.println("  " + ((TextView) Screens.card(home, i).findViewById(R.id.title)).getText());
        }
    }

    @Test
    public void openCardStartsItsActivity() {
        // Passes as long as Screens.open completes for the gamepad card.
        Screens.open(Screens.GAMEPAD, GamePadActivity.class);
    }

    @Test
    public void lockedCardOffersTheUpgrade() {
        MainActivity home = Screens.home();
        View pro = Screens.card(home, Screens.PRO);
        // The lock and overlay views are found in the card's parent page, not in the card view
        // itself.
        View page = (View) pro.getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.overlay).getVisibility());

        pro.performClick();
        AlertDialog dialog = (AlertDialog) Screens.latestDialog();
        // The negative button closes the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        pro.performClick();
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
    }
}
