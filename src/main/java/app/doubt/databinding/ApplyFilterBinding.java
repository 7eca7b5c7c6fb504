/*
 * Binds a filter-apply layout whose views are found by ViewDataBinding.mapBindings using a static
 * table of five slots. The private constructor casts those slots into the base class fields. The
 * overrides keep one dirty-flag word in step with the included divider binding. The layout has no
 * variables or observable fields, so a rebind only clears the flags and runs the divider's pending
 * bindings.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

import app.layouts.SingleViewBinding;

public class ApplyFilterBinding extends ApplyFilterBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // Five slots: 0 is the root, 1 the included divider and 2 to 4 the views keyed below; the
        // include sits directly inside slot 0.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"divider_horizontal"}, new int[]{1}, new int[]{R.layout.divider_horizontal});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.clear_all_tv, 2);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.guideline, 3);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.apply_tv, 4);
    }

    public ApplyFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the divider's own pending bindings now, in the same pass, instead of waiting for
        // its separate rebind.
        ViewDataBinding.executeBindingsOn(this.dividerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the bit just above the single local field passed to the superclass, and
            // setting only that bit marks the whole layout dirty.
            dirtyFlags = 2L;
        }
        this.dividerBinding.invalidateAll();
        requestRebind();
    }

    private ApplyFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (TextView) bindings[2]
                , (SingleViewBinding) bindings[1]
                , (Guideline) bindings[3]
        );
        // Must come after the super call, because the super call is what assigns dividerBinding
        // from slot 1.
        setContainedBinding(this.dividerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled rebind sees every field set.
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
