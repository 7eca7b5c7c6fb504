/*
 * Binds the search toolbar layout to SearchToolbarBaseBinding. The Toolbar itself is the root and
 * fills slot 0, while the navigation icon and the SearchView are found by id. No variables exist,
 * so a dirty flag set by invalidateAll and cleared by executeBindings is the whole state.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;
import study.databinding.SearchToolbarBaseBinding;

public class SearchToolbarBindingImpl extends SearchToolbarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    // binding indices of the views that have ids
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarNavigationIv, 1);
        viewIds.put(R.id.searchView, 2);
    }
    private long dirtyFlags = -1L;

    public SearchToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the Toolbar root, 1 is the navigation image and 2 is the SearchView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private SearchToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // The root toolbar was located by its tag; clearing it frees the tag for other use.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone signals a full rebind here.
            this.dirtyFlags = 1;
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
