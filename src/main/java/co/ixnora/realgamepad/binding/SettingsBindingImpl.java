/*
 * Connects the settings layout to SettingsBinding by looking up its fifteen id'd views plus the
 * root in one pass. mapBindings fills an array indexed by the slots in viewsWithIds, and the
 * private constructor casts those entries into the superclass fields. The constructor then clears
 * the root's tag, registers the binding, and requests a rebind. executeBindings has no expressions
 * to evaluate, so a rebind only resets the dirty flag.
 */
package co.ixnora.realgamepad.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixnora.realgamepad.R;

public class SettingsBindingImpl extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Fixes the array position of each view id; the casts in the private constructor depend on
     * these numbers.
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

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 16 covers root slot 0 plus slots 1 through 15 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the SettingsBinding constructor; the Switch parameters here get slot 5
        // (switch_vibration) first, then slot 3 (switch_sound).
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
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings return true; requestRebind then
                // schedules executeBindings, which sets it back to 0.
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
