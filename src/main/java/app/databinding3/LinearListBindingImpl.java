/*
 * Binds item_course_product_pitch_layout to LinearListBinding's three fields: the LinearLayout
 * root, a title text and a RecyclerView. Unlike the other bindings here, the root itself becomes a
 * field, so slot 0 is cast and passed on as well as having its tag cleared.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_course_product_pitch_layout: the LinearLayout root is the container, with
 * the title and the horizontal list; no variables.
 */
public class LinearListBindingImpl extends LinearListBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_text, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.recycler, 2);
    }
    private long mDirtyFlags = -1L;

    public LinearListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LinearListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, which mapBindings puts first, so this cast requires the
        // layout's root to be a LinearLayout. Slots 1 and 2 come from the id table.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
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
