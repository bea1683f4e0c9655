package co.ixnora.realgamepad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import co.ixnora.realgamepad.ui.MainActivity;

/** Drives the app from its launcher, as a user does. */
final class Screens {
    static final int GAMEPAD = 0;
    static final int SETTINGS = 1;
    static final int BUTTON_MAPPING = 2;
    static final int INFO = 3;
    static final int PRO = 4;

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The card view of the page at position, once the pager shows it. */
    static View card(MainActivity home, int position) {
        ViewPager2 pager = home.findViewById(R.id.gamepadPager);
        pager.setCurrentItem(position, false);
        idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardView);
    }

    /** Taps the home card at position and starts the activity that it opens. */
    static <T extends Activity> T open(int position, Class<T> type) {
        MainActivity home = home();
        card(home, position).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
