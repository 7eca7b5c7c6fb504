/*
 * Finds the register item's five id'd views in the inflated layout and hands them to
 * ScholarshipRegisterBinding. sViewsWithIds gives each view id an array slot, and mapBindings
 * fills an array of six with the root in slot 0. The private constructor then casts slots 1 to 5
 * into the fields, in order. After that, the only state is the dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout scholarship_test_register_item: the views with ids, no variables, so a rebind
 * only clears the dirty flag.
 */
public class ScholarshipRegisterBindingImpl extends ScholarshipRegisterBinding {
    /**
     * The table is filled in a static block, which runs before any instance exists, so every
     * constructor call sees the full table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.register_tick_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.register_cta_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.scholarship_register_cl, 3);
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.test_info_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.test_timing_tv, 5);
    }

    private long mDirtyFlags = -1L;

    public ScholarshipRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ScholarshipRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the kind of view the layout has at that slot. A mismatch fails with
        // a ClassCastException here, during construction.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[5]);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
