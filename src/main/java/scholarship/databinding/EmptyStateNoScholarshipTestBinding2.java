/*
 * Binding for the not-found empty state; it exposes the two TextViews goToSelect and retryBtn to
 * the code that inflates or includes it. The static id table tells mapBindings which array slot
 * each view goes to, and the private constructor reads the views from those slots. After that the
 * class only tracks one dirty flag, since it accepts no variable.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout empty_state_no_scholarship_test: the views with ids, no variables.
 */
public class EmptyStateNoScholarshipTestBinding2 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indices the constructor reads. Slot 0 is the root, which is
        // why the array size below is 3.
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.go_to_select, 1);
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.retry_btn, 2);
    }
    public final android.widget.TextView goToSelect;
    public final android.widget.TextView retryBtn;
    private long mDirtyFlags = -1L;

    public EmptyStateNoScholarshipTestBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyStateNoScholarshipTestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.goToSelect = (android.widget.TextView) bindings[1];
        this.retryBtn = (android.widget.TextView) bindings[2];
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller that sets any variable can see it was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
