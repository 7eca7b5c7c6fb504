/*
 * Concrete binding for a list screen that also includes three layouts: a progress bar, an error
 * empty state and a no-network state. It maps five slots, passes the RecyclerView to the
 * RecyclerListBinding7 base and keeps the root and the three nested bindings itself. Pending
 * checks, invalidation and execute passes are forwarded to the nested bindings as well as its own
 * flag, so included layouts rebind with this one.
 */
package app.databinding3;

import app.layouts.ProgressBinding;

import app.layouts.RetryLayoutBinding;

import app.layouts.EmptyStateBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.dornerio.tbapp.ui.R;

public class ProgressIncludeBinding extends RecyclerListBinding7 {
    
    private static final ViewDataBinding.IncludedLayouts includeLayouts = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds;
    
    static {
        // Declares that the view in slot 0 holds three includes, whose bindings land in slots 1, 2
        // and 3 and are inflated from the layout ids at the same positions.
        includeLayouts.setIncludes(0, new String[]{"progress_bar", "empty_state_error", "empty_state_no_network"}, new int[]{1, 2, 3}
                , new int[]{R.layout.progress_bar, R.layout.empty_state_error, R.layout.empty_state_no_network});
        viewsWithIds = new SparseIntArray();
        // The recycler takes slot 4; its id comes from a different R class than the layout ids
        // above.
        viewsWithIds.put(com.dornerio.tbapp.R.id.change_languages_rv, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final EmptyStateBinding emptyStateErrorBinding;
    private final RetryLayoutBinding emptyStateNoNetworkBinding;
    private final ProgressBinding progressBarBinding;
    
    private long dirtyFlags = -1;
    
    public ProgressIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includeLayouts, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clears its own flag first, then flushes each included binding so their changes apply in
        // the same pass.
        ViewDataBinding.executeBindingsOn(progressBarBinding);
        ViewDataBinding.executeBindingsOn(emptyStateErrorBinding);
        ViewDataBinding.executeBindingsOn(emptyStateNoNetworkBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when its own flag is clear; the first dirty child returns
        // true.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateNoNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Each child is invalidated before this binding requests a rebind, so the coming pass
        // finds all of them dirty.
        progressBarBinding.invalidateAll();
        emptyStateErrorBinding.invalidateAll();
        emptyStateNoNetworkBinding.invalidateAll();
        requestRebind();
    }
    
    private ProgressIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
                , (RecyclerView) objs[4]
        );
        this.progressBarBinding = (ProgressBinding) objs[1];
        // Registers the nested binding with this one as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.progressBarBinding);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.emptyStateErrorBinding = (EmptyStateBinding) objs[2];
        setContainedBinding(this.emptyStateErrorBinding);
        // The cast must match the binding class created for that include, or construction fails
        // with ClassCastException.
        this.emptyStateNoNetworkBinding = (RetryLayoutBinding) objs[3];
        setContainedBinding(this.emptyStateNoNetworkBinding);
        setRootTag(root);
        invalidateAll();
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
