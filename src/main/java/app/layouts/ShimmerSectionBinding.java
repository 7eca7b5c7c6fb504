/*
 * Binds a list section made of a shimmer placeholder, a recycler view, a compose view and two
 * included empty-state layouts. mapBindings walks the root into eight slots and places the two
 * included layouts' bindings at slots 4 and 5. The private constructor hands everything to
 * ShimmerListBaseBinding, registers the two nested bindings and clears the tags of the views at
 * slots 0 to 2. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * own flag first, then the retry binding, then the empty-state binding.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShimmerSectionBinding extends ShimmerListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included inside the view at slot 1. The first name's binding goes to
        // slot 4 and the second's to slot 5.
        sIncludes.setIncludes(1,
                new String[] {"empty_state_no_network", "empty_state_error"},
                new int[] {4, 5},
                new int[] {com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.includeShimmer, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.recycler_view, 6);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.super_buy_bottom_sticky_btn_compose_view, 7);
    }
    // views
    private final android.widget.RelativeLayout shimmerRoot;

    public ShimmerSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShimmerSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts one local field per included binding. Slot 5 is cast to EmptyStateBinding
        // and slot 4 to RetryLayoutBinding, so swapping the include order above would break these
        // casts.
        super(bindingComponent, root, 2
                , (app.layouts.EmptyStateBinding) bindings[5]
                , (android.view.View) bindings[3]
                , (app.layouts.RetryLayoutBinding) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.compose.ui.platform.ComposeView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                );
        setContainedBinding(this.emptyStateLayout);
        this.shimmerRoot = (android.widget.RelativeLayout) bindings[0];
        this.shimmerRoot.setTag(null);
        setContainedBinding(this.retryLayout);
        this.shimmerLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The two local fields take bits 0 and 1, so the rebind-all bit is bit 2, value
                // 0x4.
                dirtyFlags = 0x4L;
        }
        retryLayout.invalidateAll();
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, even when this binding's
        // own flags are clear.
        if (retryLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
            // Nested bindings run after this binding's flags are cleared, in the same order they
            // were invalidated.
            executeBindingsOn(retryLayout);
            executeBindingsOn(emptyStateLayout);
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
