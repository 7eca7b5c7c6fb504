/*
 * Builds SearchBarBinding from a three-slot mapBindings array, taking slot 1 as a plain View and
 * slot 2 as a TextView. The constructor attaches the binding to the root and marks it dirty.
 * Because there are no variables, executeBindings clears the flag without touching any view.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.saved_module.R;

/**
 * Binding of layout item_search_bar: the views with ids, no variables.
 */
public class SearchBarBindingImpl extends SearchBarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.search_tv, 2);
    }
    private long mDirtyFlags = -1L;

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 3 is the root slot plus indices 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Setting the flag before requesting the rebind makes hasPendingBindings return true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
