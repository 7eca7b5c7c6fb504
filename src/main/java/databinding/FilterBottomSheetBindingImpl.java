/*
 * Binds the filter sheet's bar: the clear text, the apply button and one included divider, with no
 * variables. Each binding pass is also run on the divider's binding. The sheet counts as pending
 * while either it or the divider has work left.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

/**
 * Binding of layout filter_bottom_nav: the views with ids, no variables.
 */
public class FilterBottomSheetBindingImpl extends FilterBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four slots: root 0, the divider include 1, clear_all 2 and apply_filters 3. The layout
        // comes from com.dornerio.tbapp.R, and the two ids come from com.dornerio.tbapp.test.R.
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {1}, new int[] {com.dornerio.tbapp.R.layout.divider_horizontal});
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.clear_all, 2);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.apply_filters, 3);
    }

    private long mDirtyFlags = -1L;

    public FilterBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over out of index order to match the base constructor: apply_filters
        // (3) as actionButton, the divider (1) as includedLayout and clear_all (2) as titleText.
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (SingleViewBinding) bindings[1],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the divider only when this binding itself is clean.
        return includedLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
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
