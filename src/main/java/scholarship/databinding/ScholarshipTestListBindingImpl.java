/*
 * Finds the test list's RecyclerView in the inflated layout and passes it to
 * ScholarshipTestListBinding. mapBindings fills a two-slot array, with the root at 0 and the
 * recycler at 1 through sViewsWithIds. After construction the binding only tracks a dirty flag,
 * since nothing in it is bound.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout tb_select_scholarship_test_parent: the views with ids, no variables.
 */
public class ScholarshipTestListBindingImpl extends ScholarshipTestListBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_recycler, 1);
    }
    /**
     * The flag starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0, at which point hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public ScholarshipTestListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ScholarshipTestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
