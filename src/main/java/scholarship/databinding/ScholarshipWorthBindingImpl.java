/*
 * Binds the placeholder item: mapBindings finds the root and the one ImageView by id, the image
 * view goes to the base class, and the root is tagged with this binding. Without variables, a
 * rebind only clears the dirty flag that invalidateAll set.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout scholarship_test_worth_placeholder_item: the views with ids, no variables.
 */
public class ScholarshipWorthBindingImpl extends ScholarshipWorthBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 in the bindings array; slot 0 holds the root.
        sViewsWithIds.put(com.dornerio.tbapp.scholarship_module.R.id.scholarship_worth_image_iv, 1);
    }

    private long mDirtyFlags = -1L;

    public ScholarshipWorthBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ScholarshipWorthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library return this binding for the view
        // later instead of building a second one.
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
