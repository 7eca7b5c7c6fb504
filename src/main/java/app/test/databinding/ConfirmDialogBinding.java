/*
 * Maps the layout's three id'd views into array slots 1 to 3 and hands them to the base class in
 * that order; its only state is one dirty bit, set on invalidation and cleared on binding, since
 * there are no variables to bind.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout include_submit_test_button_layout: the TwoButtonBindingBase views, ids from the base's field names.
 */
public class ConfirmDialogBinding extends TwoButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        // Each id maps to its slot; the casts in the private constructor depend on these slots
        // matching the view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.positive_button, 1);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.negative_button, 2);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.message_text, 3);
    }

    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: with no variables, there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so no BR variable applies to this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
