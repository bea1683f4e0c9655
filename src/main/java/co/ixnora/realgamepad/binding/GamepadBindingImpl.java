/*
 * Finds the gamepad screen's views and passes them to GamepadBinding: eleven buttons, two text
 * views and three joystick views. The public constructor asks the data-binding library to fill a
 * 17-slot array using the static ID-to-slot table, and the private constructor casts each slot to
 * its widget type. The layout carries no variables, so a single dirty flag, guarded by
 * synchronized blocks on the instance, is all the rebind state. It is set on construction and
 * cleared when the bindings execute.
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

public class GamepadBindingImpl extends GamepadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // No included layouts are used.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 16 go to views and slot 0 holds the root. The plain R.id.button view takes
        // slot 13 and is cast to Button like the named buttons.
        viewIdMap.put(R.id.button_l2, 1);
        viewIdMap.put(R.id.button_l1, 2);
        viewIdMap.put(R.id.button_r2, 3);
        viewIdMap.put(R.id.button_r1, 4);
        viewIdMap.put(R.id.joystick_L, 5);
        viewIdMap.put(R.id.joystick_R, 6);
        // The pad ID is also a joystick view: slot 7 is cast to JoystickView in the private
        // constructor.
        viewIdMap.put(R.id.pad, 7);
        viewIdMap.put(R.id.button_x, 8);
        viewIdMap.put(R.id.button_y, 9);
        viewIdMap.put(R.id.button_a, 10);
        viewIdMap.put(R.id.button_b, 11);
        viewIdMap.put(R.id.button_select, 12);
        viewIdMap.put(R.id.button, 13);
        viewIdMap.put(R.id.button_start, 14);
        viewIdMap.put(R.id.axis_info, 15);
        viewIdMap.put(R.id.axisx_info, 16);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public GamepadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 leaves room for the root at slot 0 plus slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }
    private GamepadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in GamepadBinding's parameter order, not slot order: first the two
        // TextViews from axis_info (15) and axisx_info (16), then the buttons, then joystick_L
        // (5), joystick_R (6) and pad (7). Moving a slot in viewIdMap means moving its index here
        // too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (io.github.controlwear.virtual.joystick.android.JoystickView) bindings[5]
            , (io.github.controlwear.virtual.joystick.android.JoystickView) bindings[6]
            , (io.github.controlwear.virtual.joystick.android.JoystickView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, and the first executeBindings call clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flag to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // el layout no declara variables ni campos observables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole bind.
            this.dirtyFlags = 0;
        }
    }
}
