/*
 * Binds a layout whose root (slot 0) is a ShimmerFrameLayout wrapping a ConstraintLayout that
 * holds an included shimmer layout and a header view, exposing them through
 * ShimmerIncludeBinding's fields. The public constructor has mapBindings fill four slots, and the
 * private one casts them into the base fields. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the include, so parent and include are dirtied, checked and
 * bound together. No variables or expressions are bound, so a pass only clears mDirtyFlags.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class GalveVanFragmentBinding extends ShimmerIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                        new ViewDataBinding.IncludedLayouts(4);
        // The included layout is a child of slot 1 (rootLayout), and its binding occupies slot 2,
        // which the private constructor casts to ShimmerGalveVanFragmentBinding.
        sIncludes.setIncludes(1,
                        new String[]{"shimmer_study_tab_fragment"},
                        new int[]{2},
                        new int[]{R.layout.shimmer_study_tab_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GalveVanFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GalveVanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (study.databinding.ShimmerGalveVanFragmentBinding) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // This has to run before invalidateAll below, so that the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.shimmerTabInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here; flag 0 is set only by the initial all-ones value,
                // because onFieldChange never reports a change.
                mDirtyFlags = 0x2L;
        }
        shimmerTabInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerTabInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(shimmerTabInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shimmerTabInclude
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
