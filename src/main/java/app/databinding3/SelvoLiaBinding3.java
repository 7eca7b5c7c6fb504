/*
 * Binds a FrameLayout root that holds four included layouts and no other looked-up views. Three
 * includes are kept in private fields here, the base class keeps the fourth as toolbar, and all
 * four are registered as children. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's dirty flag and then the four children, always in the same order.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

import com.dornerio.tbapp.ui.R;

public class SelvoLiaBinding3 extends IncludeToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // All four includes are children of slot 0 and land in slots 1 to 4 in the order of their
        // names; the last layout reference comes from a different R class than the first three.
        sIncludes.setIncludes(0,
            new String[] {"empty_state_no_network", "empty_state_error", "progress_bar", "include_purchased_course_empty_announcement"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar, com.dornerio.tbapp.R.layout.include_purchased_course_empty_announcement});
        // Null because no view is looked up by id; every slot besides the root holds an include.
        sViewsWithIds = null;
    }
    private final RetryLayoutBinding emptyStateNoNetwork;
    private final android.widget.FrameLayout root;
    private final EmptyStateBinding emptyStateError;
    private final ProgressBinding progressBar;
    private long dirtyFlags = -1;

    public SelvoLiaBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelvoLiaBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the fourth include, goes to the base class, which keeps it as toolbar.
        super(bindingComponent, root, 1
            , (ImageWithTwoTextsBinding) bindings[4]
            );
        this.emptyStateNoNetwork = (RetryLayoutBinding) bindings[1];
        setContainedBinding(this.emptyStateNoNetwork);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.emptyStateError = (EmptyStateBinding) bindings[2];
        setContainedBinding(this.emptyStateError);
        this.progressBar = (ProgressBinding) bindings[3];
        setContainedBinding(this.progressBar);
        // The base field is registered here once super returns, just like the three private
        // includes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating every child before requestRebind means the next pass finds all five
        // bindings dirty.
        emptyStateNoNetwork.invalidateAll();
        emptyStateError.invalidateAll();
        progressBar.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child with pending work, so the order only affects how soon
        // true is returned.
        if (emptyStateNoNetwork.hasPendingBindings()) {
            return true;
        }
        if (emptyStateError.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Each child runs in turn after this binding's own flag is cleared, so one pass covers the
        // whole tree.
        executeBindingsOn(emptyStateNoNetwork);
        executeBindingsOn(emptyStateError);
        executeBindingsOn(progressBar);
        executeBindingsOn(toolbar);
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
