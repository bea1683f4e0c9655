/*
 * Finds the info screen's views through a static ID-to-slot table, has the data-binding library
 * fill an 8-slot array, and casts each slot into InfoBinding's constructor. The layout declares no
 * variables, so the binding state is a single dirty flag under synchronized blocks: it is set at
 * construction and cleared when the bindings execute.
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

public class InfoBindingImpl extends InfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These are slots 1 to 7, and slot 0 is kept for the root.
        viewIdMap.put(R.id.homeMenu, 1);
        viewIdMap.put(R.id.infoLayout, 2);
        viewIdMap.put(R.id.download_link, 3);
        viewIdMap.put(R.id.app_version, 4);
        // The logo sits at slot 5 and is passed as the ImageView argument.
        viewIdMap.put(R.id.ixnora_soft_logo, 5);
        viewIdMap.put(R.id.textView3, 6);
        viewIdMap.put(R.id.homeAd, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public InfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root slot plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private InfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows InfoBinding's parameters: app_version (4) before download_link (3),
        // then ad (7), home menu (1), layout (2), logo (5) and textView3 (6). Swapping the first
        // two still compiles, because both are TextViews, but it puts the version text view in the
        // link field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.gms.ads.AdView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is reset before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty flag goes to 1 and a rebind is requested.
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
            // A bind is pending from construction until executeBindings runs.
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
            // Only clears the flag, because no expression is bound.
            this.dirtyFlags = 0;
        }
    }
}
