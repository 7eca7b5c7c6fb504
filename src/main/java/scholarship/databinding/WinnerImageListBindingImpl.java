/*
 * Binds the winner parent layout: mapBindings finds the root and winner_image_recycler, the
 * RecyclerView goes to the base class, and the root is tagged with this binding before a first
 * pass is scheduled. That pass does nothing beyond clearing the dirty flag, as there are no
 * variables to apply.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout scholarship_test_winner_parent: the views with ids, no variables.
 */
public class WinnerImageListBindingImpl extends WinnerImageListBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 of two; slot 0 holds the root.
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.winner_image_recycler, 1);
    }

    private long mDirtyFlags = -1L;

    public WinnerImageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WinnerImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; nothing is written to the RecyclerView here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
