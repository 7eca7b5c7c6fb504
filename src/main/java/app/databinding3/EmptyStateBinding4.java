/*
 * Connects purchased_course_dashboard_loading_items to SingleChildBinding, whose only content here
 * is an included status badge binding. The constructor maps the root and the include into two
 * slots, passes the badge to the base and registers it as a contained binding. Invalidation, the
 * pending check and a rebind pass each cover this binding first and then the badge.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout purchased_course_dashboard_loading_items: the SingleChildBinding views, ids from the base's field names, with its include.
 */
public class EmptyStateBinding4 extends SingleChildBinding {

    /**
     * Built in the static block, together with the empty id table, before any instance is made.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The badge include is a child of the root, slot 0, and is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_status_badge"}, new int[] {1}, new int[] {com.dornerio.tbapp.R.layout.include_status_badge});
        // Left empty: no view is looked up by id, so only the root and the include are mapped.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public EmptyStateBinding4(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the badge binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, unlike the other bindings here; onFieldChange still
        // returns false, so no change from that slot triggers a rebind.
        super(bindingComponent, root, 1
            , (app.databinding3.StatusBadgeBinding) bindings[1]
            );
        // Registers the badge as a child before the root is tagged, so it takes part in the first
        // pass that invalidateAll schedules.
        setContainedBinding(includedLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 as its dirty marker; hasPendingBindings and executeBindings only test
            // for and clear a nonzero value, so the choice of bit does not change their results.
            mDirtyFlags = 0x2L;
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
        // Reports pending work while the badge is dirty, even when this binding's own flag is
        // clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Called through the class name, but this is the same helper the other bindings call: it
        // runs the badge's pending bindings at once.
        ViewDataBinding.executeBindingsOn(includedLayout);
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
