/*
 * Builds the search toolbar binding. The root toolbar takes slot 0, and two ID'd views fill slots
 * 1 and 2 of the mapped array. The constructor passes them to the parent as search view, toolbar
 * and back button. No variables are bound, so executeBindings only clears the flag set by
 * invalidateAll.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerio.tbapp.search.R;

public class SearchToolbarBindingImpl2 extends SearchToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The back button field is filled from the view with ID toolbar_navigation_iv in slot 1.
        // The search view takes slot 2.
        sViewsWithIds.put(R.id.toolbar_navigation_iv, 1);
        sViewsWithIds.put(R.id.search_view, 2);
    }

    private long mDirtyFlags = -1L;
    public SearchToolbarBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchToolbarBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The order is search view, toolbar, back button, matching the parent's parameters. Slot
        // 0, the root, is the toolbar.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SearchView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (android.widget.ImageView) bindings[1]
                );
        // Clears the root's mapping tag through the toolbar field that holds it.
        this.toolbar.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
