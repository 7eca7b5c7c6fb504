/*
 * Wraps the root view of an inflated layout in a SingleViewOnlyBinding. No IDs are looked up, so
 * the one-slot array from mapBindings carries only the root. Rebinding only clears dirtyFlags,
 * since no variables or observable fields exist.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SingleViewOnlyBindingImpl extends SingleViewOnlyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // A null table and null includes leave slot 0, the root, as the only view collected.
        sViewsWithIds = null;
        sIncludes = null;
    }

    public SingleViewOnlyBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SingleViewOnlyBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (View) views[0]);
        // -1 sets every bit. invalidateAll then narrows it to 1 and asks for a rebind, and
        // executeBindings sets it to 0.
        this.dirtyFlags = -1L;
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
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
