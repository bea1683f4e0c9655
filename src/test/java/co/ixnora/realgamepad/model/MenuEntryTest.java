/*
 * Writes a MenuEntry to an Android Parcel and reads it back through CREATOR. A locked card keeps
 * its title, description, background and boolean flag. A card built with an activity class returns
 * the same Class object.
 */
package co.ixnora.realgamepad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import co.ixnora.realgamepad.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuEntryTest {

    @Test
    public void lockedCardSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new MenuEntry("Pro", "Pro edition", 7, true).writeToParcel(parcel, 0);
        // Reading starts where writing ended unless the position is reset to 0. Without this line,
        // createFromParcel would read past the data.
        parcel.setDataPosition(0);
        MenuEntry card = MenuEntry.CREATOR.createFromParcel(parcel);
        assertEquals("Pro", card.getTitle());
        assertEquals("Pro edition", card.getDescription());
        assertEquals(7, card.getBackground());
        // The true passed as the fourth constructor argument is what isEnabled returns.
        assertTrue(card.isEnabled());
    }

    @Test
    public void cardKeepsItsActivityAcrossAParcel() {
        Parcel parcel = Parcel.obtain();
        new MenuEntry("Settings", "", 0, SettingsActivity.class).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(SettingsActivity.class, MenuEntry.CREATOR.createFromParcel(parcel).getActivityClass());
    }
}
