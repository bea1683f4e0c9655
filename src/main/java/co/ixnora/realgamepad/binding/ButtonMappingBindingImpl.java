/*
 * Finds the button-mapping screen's views once and hands them to the abstract binding. A static
 * table maps each view ID to a slot in an array: the public constructor has the data-binding
 * library fill a 21-slot array from the inflated tree, and the private one casts each slot into
 * place. The layout has no variables, so the binding work reduces to a single dirty flag.
 * Construction sets it and requests a rebind, and executing the bindings just clears it. The flag
 * is read and written only inside synchronized blocks on the instance.
 */
package co.ixnora.realgamepad.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixnora.realgamepad.R;

public class ButtonMappingBindingImpl extends ButtonMappingBinding  {

    /**
     * No included layouts are used, so the library gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 0 is kept for the root view and the IDs take slots 1 to 20. Each slot number must
        // match an index read in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.homeMenu, 1);
        viewIdMap.put(R.id.spinner_a_button, 2);
        viewIdMap.put(R.id.spinner_b_button, 3);
        viewIdMap.put(R.id.spinner_x_button, 4);
        viewIdMap.put(R.id.spinner_y_button, 5);
        viewIdMap.put(R.id.spinner_start, 6);
        viewIdMap.put(R.id.spinner_select, 7);
        viewIdMap.put(R.id.spinner_r1, 8);
        viewIdMap.put(R.id.spinner_r2, 9);
        viewIdMap.put(R.id.spinner_l1, 10);
        viewIdMap.put(R.id.spinner_l2, 11);
        viewIdMap.put(R.id.spinner_l_joystick_up, 12);
        viewIdMap.put(R.id.spinner_l_joystick_down, 13);
        viewIdMap.put(R.id.spinner_l_joystick_left, 14);
        viewIdMap.put(R.id.spinner_l_joystick_right, 15);
        viewIdMap.put(R.id.spinner_pad_up, 16);
        viewIdMap.put(R.id.spinner_pad_down, 17);
        viewIdMap.put(R.id.spinner_pad_left, 18);
        viewIdMap.put(R.id.spinner_pad_right, 19);
        // The ad view comes from the homeAd ID, and the superclass stores it in its adView field.
        viewIdMap.put(R.id.homeAd, 20);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, and invalidateAll in the constructor then replaces it with
     * 1.
     */
    private long dirtyFlags = -1L;

    public ButtonMappingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot in viewIdMap, which leaves room for the root at
        // slot 0 plus slots 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }
    private ButtonMappingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order: for example
        // spinnerL1 gets slot 10 (spinner_l1) and spinnerLJoystickDown gets slot 13
        // (spinner_l_joystick_down). A slot number changed in viewIdMap must be changed here too.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[20]
            , (android.view.View) bindings[1]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags the root with this binding, so the
        // binding can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, because with no variables there is nothing else to track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // el layout no declara variables ni campos observables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that the variable ID was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // dirty flag, and hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
