/*
 * Binds a constraint layout that wraps one FrameLayout, found by id and stored in
 * FrameBindingBase. The layout has no variables or observables, so a rebind only resets
 * mDirtyFlags.
 */
package app.classes.bindings;

import android.view.View;

import com.dornerio.tbapp.masterclass.R;

public class SeriesAllClassesBinding extends app.classes.bindings.FrameBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The single id takes slot 1 after the root, so the view array has 2 slots.
        sViewsWithIds.put(R.id.masterclass_series_all_classes_FL, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SeriesAllClassesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SeriesAllClassesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; slot 1 becomes frameLayout in the base.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings consumed. setRootTag then links the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because nothing is declared to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
