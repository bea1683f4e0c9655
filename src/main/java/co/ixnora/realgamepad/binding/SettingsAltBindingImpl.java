/*
 * Binds a settings screen layout to the SettingsBinding base class by finding its views once and
 * handing them to the superclass constructor. The public constructor maps the inflated view tree
 * into a 16-slot array using the static id table. The private constructor casts each slot into the
 * superclass's view fields and then marks the binding dirty. No variables are bound, so the dirty
 * flag only records whether a rebind pass is still due, and executeBindings just clears it.
 */
package co.ixnora.realgamepad.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixnora.realgamepad.R;

public class SettingsAltBindingImpl extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 15 are used, and slot 0 is
     * kept for the root layout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.homeMenu, 1);
        viewsWithIds.put(R.id.settings_title, 2);
        viewsWithIds.put(R.id.switch_sound, 3);
        viewsWithIds.put(R.id.imageView2, 4);
        viewsWithIds.put(R.id.switch_vibration, 5);
        viewsWithIds.put(R.id.divider, 6);
        viewsWithIds.put(R.id.textView2, 7);
        viewsWithIds.put(R.id.seekBarVibration, 8);
        viewsWithIds.put(R.id.seekBarVibrationJoystick, 9);
        viewsWithIds.put(R.id.divider2, 10);
        viewsWithIds.put(R.id.sensitivity_text, 11);
        viewsWithIds.put(R.id.seekBarSensibility, 12);
        viewsWithIds.put(R.id.divider3, 13);
        viewsWithIds.put(R.id.textView, 14);
        viewsWithIds.put(R.id.homeAd, 15);
    }

    // views
    private final ConstraintLayout rootLayout;

    public SettingsAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot in viewsWithIds, so index 15 (homeAd) fits and
        // index 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private SettingsAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the SettingsBinding constructor; here the two Switch
        // parameters receive slot 3 (switch_sound) first, then slot 5 (switch_vibration).
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[10]
            , (View) bindings[13]
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root during layout processing before the binding registers
        // itself on the root view with setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value makes hasPendingBindings report
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
