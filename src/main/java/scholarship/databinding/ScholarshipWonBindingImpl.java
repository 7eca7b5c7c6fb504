/*
 * Builds the won card binding by mapping its root and four views with ids into a five-slot array.
 * Slots 1 to 4, cast to their view types, go to the base constructor. No variables or observed
 * fields exist, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout scholarship_test_won_card: the views with ids, no variables.
 */
public class ScholarshipWonBindingImpl extends ScholarshipWonBinding {
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
     * example, title_text maps to 3, so bindings[3] becomes titleText.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.scholarship_apply_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.subtitle_text, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_text, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.won_layout, 4);
    }
    private long mDirtyFlags = -1L;

    public ScholarshipWonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four entries of sViewsWithIds, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ScholarshipWonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[4]);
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
