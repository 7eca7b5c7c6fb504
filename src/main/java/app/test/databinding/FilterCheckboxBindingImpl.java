/*
 * Binds a layout whose root ConstraintLayout holds an included divider binding and a checkbox,
 * mapping the view tree once in the constructor into a three-slot array. One dirty-flag word
 * tracks pending work: invalidateAll sets it and forwards to the divider, executeBindings clears
 * it and runs the divider's pending bindings, and hasPendingBindings reports true if either is
 * pending. No variables or observed fields are bound, so setVariable and onFieldChange decline
 * everything.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class FilterCheckboxBindingImpl extends FilterCheckboxBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout that declares the include, and slot 1 receives the divider's
        // binding object; the size 3 must match the count passed to mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"divider_horizontal"},
            new int[] {1},
            new int[] {R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        // The checkbox is found by this id and stored in slot 2.
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.filter_checkbox, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FilterCheckboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    private FilterCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 matches the one included binding.
        super(bindingComponent, root, 1
            , (SingleViewBinding) bindings[1]
            , (CheckBox) bindings[2]
            );
        // Registers this binding as the divider's container so the divider's rebind requests go
        // through this binding.
        setContainedBinding(divider);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(super.divider);
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (super.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 shifted left by the single local field.
            mDirtyFlags = 2;
        }
        super.divider.invalidateAll();
        requestRebind();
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
