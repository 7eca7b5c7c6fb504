/*
 * Binds a toolbar layout whose root is the Toolbar itself, holding a navigation image and a
 * SearchView found by id into a three-slot array. It accepts a search-active flag through an
 * override but has no bindable variables, so setVariable always returns false and executeBindings
 * only clears the dirty flags.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class SearchToolbarBinding2 extends SearchToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS = null;
    private static final android.util.SparseIntArray VIEW_ID_INDICES;
    // view ids and their slots in the bindings array
    static {
        VIEW_ID_INDICES = new android.util.SparseIntArray();
        VIEW_ID_INDICES.put(R.id.toolbarNavigationIv, 1);
        VIEW_ID_INDICES.put(R.id.searchView, 2);
    }

    private long mDirtyFlags = -1L;
    public SearchToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No includes: slot 0 is the root Toolbar, and slots 1 and 2 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDE_LAYOUTS, VIEW_ID_INDICES));
    }
    private SearchToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 0, the root, is handed over as the Toolbar argument, placed between the SearchView
        // and the navigation image.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SearchView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );

        // Clears the layout tag through the inherited toolbar field.
        this.toolbar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setSearchActive(Boolean searchActive) {
        this.mSearchActive = searchActive;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
