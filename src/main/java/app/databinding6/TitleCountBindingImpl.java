/*
 * Maps two text views by id into slots 1 and 2 of a three-slot mapBindings array and passes them,
 * count first, to TitleCountBinding. The constructor attaches the binding to the root and marks it
 * dirty. Since there are no variables, executeBindings only clears that flag.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_subject_grid: the views with ids, no variables.
 */
public class TitleCountBindingImpl extends TitleCountBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order must match the constructor: slot 1 becomes itemCountTv and slot 2 titleTv,
        // and both casts succeed either way, so a swap would raise no error.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.item_count_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_tv, 2);
    }
    private long mDirtyFlags = -1L;

    public TitleCountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind after the flag is set.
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
