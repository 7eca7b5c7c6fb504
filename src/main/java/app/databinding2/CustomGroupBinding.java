/*
 * Binds a screen layout whose ConstraintLayout root directly includes four sub-layouts (no-network
 * and error empty states, a progress bar and a back-arrow toolbar) plus one RecyclerView found by
 * ID. Each included layout's binding is passed to the parent class and registered as a child. This
 * binding forwards every operation to all four children: invalidating, checking pending work and
 * executing bindings. It handles no variables and observes no fields of its own.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class CustomGroupBinding extends CourseListContentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Six slots: slot 0 is the root, the four includes inside it fill slots 1 to 4 in the
        // listed order, and the RecyclerView takes slot 5. Layout resources come from the ui R
        // class, while the view ID comes from the select R class.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar", "toolbar_back_arrow_textview"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error	, R.layout.progress_bar,
                        R.layout.toolbar_back_arrow_textview});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dornerio.tbapp.select.R.id.custom_group_rv, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CustomGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CustomGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 1 holds the
        // no-network include, cast to RetryLayoutBinding, and slot 2 the error include, cast to
        // EmptyStateBinding.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (app.layouts.EmptyStateBinding) bindings[2]
            , (app.layouts.RetryLayoutBinding) bindings[1]
            , (app.layouts.ProgressBinding) bindings[3]
            , (app.layouts.ToolbarSearchBinding) bindings[4]
            );
        setContainedBinding(this.errorState);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.noNetworkState);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbarBackArrow);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noNetworkState);
        ViewDataBinding.executeBindingsOn(errorState);
        ViewDataBinding.executeBindingsOn(progressBar);
        ViewDataBinding.executeBindingsOn(toolbarBackArrow);
    }
    /**
     * Checks its own flags first, then each child in turn, returning at the first dirty one; it
     * returns false only when all five are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noNetworkState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBackArrow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is 1 << 4, one place above the four local field slots passed to super.
            dirtyFlags = 0x10;
        }
        noNetworkState.invalidateAll();
        errorState.invalidateAll();
        progressBar.invalidateAll();
        toolbarBackArrow.invalidateAll();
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
