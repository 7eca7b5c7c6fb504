/*
 * Binds a screen built from a root container, a suggested-courses recycler list and four included
 * layouts for no-network, error, progress and toolbar. Construction maps six slots, passes them to
 * the parent in that parent's own parameter order and registers each included binding as a
 * contained child. There are no variables here. executeBindings therefore only clears its flag and
 * runs the four children's bindings. invalidateAll and hasPendingBindings cover the same four
 * children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;
import com.dornerio.tbapp.ui.R;

public class ObreDexDiscountOfferCouponUseCase extends DalteViaOverviewUseCase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The arrays line up by position under slot 0, the root: slot 1 is the no-network layout,
        // 2 the error layout, 3 the progress bar and 4 the toolbar.
        sIncludes.setIncludes(
            0, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar", "toolbar_back_arrow_textview"},
            new int[]{1, 2, 3, 4},
            new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar, R.layout.toolbar_back_arrow_textview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.suggested_courses_rv, 5);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ObreDexDiscountOfferCouponUseCase(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ObreDexDiscountOfferCouponUseCase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's order, errorState first. Slot 2 becomes errorState, slot 4
        // the toolbar, slot 1 noNetworkState and slot 3 the progress bar, and the list from slot 5
        // comes last.
        super(bindingComponent, root, 4
            , (EmptyStateBinding) bindings[2]
            , (ToolbarSearchBinding) bindings[4]
            , (RetryLayoutBinding) bindings[1]
            , (ProgressBinding) bindings[3]
            , (RecyclerView) bindings[5]);
        // Marking each child as contained routes its rebind requests through this binding.
        setContainedBinding(errorState);
        setContainedBinding(toolbarBackArrow);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(noNetworkState);
        setContainedBinding(progressBar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Bit 0x10 replaces the all-ones start value; no code here tests single bits, so only
            // zero versus nonzero matters.
            mDirtyFlags = 0x10L;
        }
        noNetworkState.invalidateAll();
        errorState.invalidateAll();
        progressBar.invalidateAll();
        toolbarBackArrow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked one at a time after the own flag, and the method returns at the
        // first dirty one.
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
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidation during the pass
            // leaves a new pass pending.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noNetworkState);
        ViewDataBinding.executeBindingsOn(errorState);
        ViewDataBinding.executeBindingsOn(progressBar);
        ViewDataBinding.executeBindingsOn(toolbarBackArrow);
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
