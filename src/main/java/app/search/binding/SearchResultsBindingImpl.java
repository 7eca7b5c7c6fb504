/*
 * Binds the search results screen. The constructor maps nine slots, wires in four included layouts
 * (toolbar, loading text, tabs and no-result view) as child bindings, and marks everything dirty.
 * With no variables, each pass clears the own flag and then flushes the four children in a fixed
 * order. hasPendingBindings and invalidateAll visit the same children, so none is left stale or
 * unreported.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

public class SearchResultsBindingImpl extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // binding indices of the included layouts and of the views that have ids
    static {
        // Nine slots: 0 is the root, 2 to 5 are the includes in the order of the names below, and
        // 1 and 6 to 8 are the id'd views.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[] {"search_toolbar", "include_loading_text", "include_search_fragment", "layout_no_search_result"},
            new int[] { 2,3,4,5 }, new int[] {R.layout.search_toolbar, R.layout.include_loading_text, R.layout.include_search_fragment, R.layout.layout_no_search_result});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.include_network_states, 1);
        viewIds.put(R.id.search_term_rv, 6);
        viewIds.put(R.id.see_all_results_rl, 7);
        viewIds.put(R.id.see_all_results_tv, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private SearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one field slot for each included binding.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[1]
            , (app.search.binding.ProgressLoadingBinding) bindings[3]
            , (app.search.binding.LayoutNoSearchResultBinding) bindings[5]
            , (app.search.binding.SearchTabsBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (app.search.binding.SearchToolbarBinding) bindings[2]
            );
        // Each included binding becomes a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.loadingState);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.noResultView);
        setContainedBinding(this.searchFragment);
        setContainedBinding(this.searchToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // The children are flushed in the order toolbar, loading, tabs, no-result; the same order
        // is used in hasPendingBindings and invalidateAll.
        ViewDataBinding.executeBindingsOn(this.searchToolbar);
        ViewDataBinding.executeBindingsOn(this.loadingState);
        ViewDataBinding.executeBindingsOn(this.searchFragment);
        ViewDataBinding.executeBindingsOn(this.noResultView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        if (this.searchFragment.hasPendingBindings()) {
            return true;
        }
        if (this.noResultView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 1 << 4, the bit just above the four field slots passed to super, and it marks
            // a full rebind.
            this.dirtyFlags = 16L;
        }
        this.searchToolbar.invalidateAll();
        this.loadingState.invalidateAll();
        this.searchFragment.invalidateAll();
        this.noResultView.invalidateAll();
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
