/*
 * Maps an inflated fragment layout into a six-slot array holding the bindings of three included
 * layouts and two id-mapped views, passes them to the base class, and registers the three included
 * bindings as children. Invalidation, the pending check and executeBindings each forward to those
 * children, so the parent and its included layouts rebind together. The parent's own lock-guarded
 * dirty flag carries no bound values, since there are no variables.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding2.TbSelectBaseBinding;
import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of the layout the mapper gives it: the views of TbSelectBaseBinding in its order, no variables.
 */
public class TestbookSelectFragmentBinding extends TbSelectBaseBinding {
    /**
     * Six slots: the root at 0, the three included layouts at 1 to 3, and the two id-mapped views
     * at 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes sit inside the view at slot 0; the three names, slot numbers and layout
        // resources pair up by position.
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "progress_bar"}, new int[] {1, 2, 3}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.progress_bar});
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.select_recycler, 5);
    }

    private long mDirtyFlags = -1L;

    public TestbookSelectFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TestbookSelectFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmptyStateBinding) bindings[1],
                (RetryLayoutBinding) bindings[2],
                (ProgressBinding) bindings[3],
                (SwipeRefreshLayout) bindings[4],
                (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests go
        // through this one.
        setContainedBinding(this.networkState);
        setContainedBinding(this.errorState);
        setContainedBinding(this.progressState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        networkState.invalidateAll();
        errorState.invalidateAll();
        progressState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any included binding has work, even when its own flag
        // is zero.
        if (networkState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (progressState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work in this same pass.
        executeBindingsOn(networkState);
        executeBindingsOn(errorState);
        executeBindingsOn(progressState);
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
