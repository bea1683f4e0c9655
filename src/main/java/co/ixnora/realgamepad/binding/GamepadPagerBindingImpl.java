/*
 * Finds the pager screen's views through a static ID-to-slot table, has the data-binding library
 * fill a 7-slot array, and casts each slot into the GamepadPagerBinding constructor. With no
 * layout variables, the binding state is one dirty flag guarded by synchronized blocks: it is set
 * on construction and cleared when the bindings execute.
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

public class GamepadPagerBindingImpl extends GamepadPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots run from 1 to 6 in this table, and slot 0 is the root ConstraintLayout.
        viewIdMap.put(R.id.topbar, 1);
        viewIdMap.put(R.id.homeMenu, 2);
        viewIdMap.put(R.id.gamepadPager, 3);
        viewIdMap.put(R.id.pageIndicatorView, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.homeAd, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public GamepadPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private GamepadPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's order: pager (3), ad (6), home menu (2), page
        // indicator (4), title (5), top bar (1). The indicator and the title are handed over, but
        // the superclass does not keep them.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.rd.PageIndicatorView2) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first executeBindings call has something to clear.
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
            // A non-zero value means a bind is still owed.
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
            // There are no expressions, so clearing the flag is the entire bind.
            this.dirtyFlags = 0;
        }
    }
}
