/*
 * Binds a tabbed content layout with a shimmer frame, tabs, an item recycler, a bottom Compose
 * view and two included empty-state layouts. The public constructor maps eight slots; the private
 * constructor passes seven of them to the superclass, keeps the root, and registers headerView and
 * carouselView as contained bindings. Rebinds, pending checks and invalidation are forwarded to
 * those two after this binding's own flags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.ui.R;

public class ShimmerTabsBinding extends ContentTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside the root, slot 0: empty_state_no_network goes to slot 3 and
        // empty_state_error to slot 4, which the constructor casts to RetryLayoutBinding and
        // EmptyStateBinding.
        includes.setIncludes(0, new String[]{ "empty_state_no_network", "empty_state_error"}, new int[]{3, 4}, new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error});
        viewIdMap = new SparseIntArray();
        // Slot 1, the shimmer frame, has no entry here, so mapBindings finds it through its layout
        // tag, which the constructor later clears.
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.includeShimmer, 2);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.tabs, 5);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.items_rv, 6);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.bottom_compose_view, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ShimmerTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(carouselView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (carouselView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding pending; hasPendingBindings reads 4 the same as
            // 1.
            dirtyFlags = 4;
        }
        headerView.invalidateAll();
        carouselView.invalidateAll();
        requestRebind();
    }

    private ShimmerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count; onFieldChange returns false for every field, so
        // observed changes never trigger a rebind from here.
        super(bindingComponent, root, 2
            , (ComposeView) bindings[7], (EmptyStateBinding) bindings[4], (View) bindings[2], (RecyclerView) bindings[6], (RetryLayoutBinding) bindings[3], (ShimmerFrameLayout) bindings[1], (TabLayout) bindings[5]);
        this.setContainedBinding(carouselView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null); 
        this.setContainedBinding(headerView);
        // Clears the layout tag on the superclass field filled from slot 1, as done for the root
        // above.
        this.shimmerFrame.setTag(null); 
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
