/*
 * Carries one menu item's title, description, background value, enabled flag and target activity
 * class, and can be rebuilt from a Parcel through CREATOR. Each public constructor fills only some
 * of these: one sets the activity class and leaves enabled false, and the other sets enabled and
 * leaves the class null.
 */
package co.ixnora.realgamepad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Menu item that can be passed through a Parcel: title, description, background, enabled and
 * activityClass are written.
 */
public class MenuEntry implements Parcelable {
    private String title,description;
    private int background = 0;
    private boolean enabled = false;
    private Class activityClass;

    /**
     * The read order must match writeToParcel exactly: two strings, an int, a byte, then the
     * class.
     */
    protected MenuEntry(Parcel in) {
        title = in.readString();
        description = in.readString();
        background = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        enabled = in.readByte() != 0;
        // The class object comes back through Java serialization and has to be cast from
        // Serializable.
        activityClass = (Class) in.readSerializable();
    }

    /**
     * Parcelable readers use this static CREATOR to rebuild entries and to allocate typed arrays.
     */
    public static final Creator<MenuEntry> CREATOR = new Creator<MenuEntry>() {
        @Override
        public MenuEntry createFromParcel(Parcel in) {
            return new MenuEntry(in);
        }

        @Override
        public MenuEntry[] newArray(int size) {
            return new MenuEntry[size];
        }
    };

    /**
     * With this constructor, enabled keeps its default of false.
     */
    public MenuEntry(String title, String description, int background, Class activityClass) {
        this.title = title;
        this.description = description;
        this.background = background;
        this.activityClass = activityClass;
    }

    /**
     * With this constructor, activityClass stays null.
     */
    public MenuEntry(String title, String description, int background, boolean enabled) {
        this.title = title;
        this.description = description;
        this.background = background;
        this.enabled = enabled;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public String getDescription() {
        return description;
    }

    public int getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(background);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeSerializable(activityClass);
    }
}
