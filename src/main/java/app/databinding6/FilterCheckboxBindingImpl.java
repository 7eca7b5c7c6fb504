/*
 * Binds a saved-type filter item that holds one checkbox and no variables. mapBindings fills a
 * two-slot array, with the root at slot 0 and the view with id filter_checkbox at slot 1, which
 * the private constructor casts and gives to the base class. The root's tag is cleared and then
 * set to this binding. invalidateAll marks it dirty, and executeBindings only resets the flag.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_saved_type_filter: the views with ids, no variables.
 */
public class FilterCheckboxBindingImpl extends FilterCheckboxBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.filter_checkbox, 1);
    }
    /**
     * Starts as -1 so everything reads as dirty before the constructor narrows it with
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FilterCheckboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FilterCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.CheckBox) bindings[1]);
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
