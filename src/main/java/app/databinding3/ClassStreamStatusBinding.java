/*
 * Binds a layout whose ConstraintLayout root holds one TextView, passed to SingleTextBinding3 as
 * its only view. The public constructor maps the root's views into a two-slot array and hands it
 * to the private one, which stores the root, tags it and marks the binding dirty. The layout has
 * no variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ClassStreamStatusBinding extends SingleTextBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array is the status TextView; slot 0 is always the root, so
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.class_stream_status_tv, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    public ClassStreamStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        synchronized(this) {
            // Any nonzero value marks pending work, and executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private ClassStreamStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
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
