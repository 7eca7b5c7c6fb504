/*
 * Binds the purchase screen: a root RelativeLayout, a content ConstraintLayout, a shimmer
 * placeholder, a list, two ComposeViews and two included layouts that become child bindings.
 * mapBindings fills nine slots from the include and id tables, and the private constructor casts
 * them into the fields of SuperBuyBaseBinding. The empty-state and retry children are registered
 * with setContainedBinding. invalidateAll, executeBindings and hasPendingBindings each handle this
 * binding's own dirty flags and then forward to both children. No variables or observed fields are
 * handled.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.ui.R;

public class SuperBuyBinding extends SuperBuyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    public SuperBuyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SuperBuyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 puts the full-rebind flag at bit 2 (4L). Slot 4, the no-network
        // include, becomes the retry binding, and slot 5, the error include, becomes the
        // empty-state binding.
        super(bindingComponent, root, 2, (ComposeView) bindings[7]
                , (EmptyStateBinding) bindings[5]
                , (View) bindings[3]
                , (RetryLayoutBinding) bindings[4]
                , (ShimmerFrameLayout) bindings[2]
                , (RecyclerView) bindings[6]
                , (ComposeView) bindings[8]
                , (ConstraintLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.emptyState);
        this.setContainedBinding(this.retryLayout);
        // Slots 1 and 2 are not in the id table, so mapBindings found them by their binding tags.
        // Their tags are cleared here, as the root's was.
        this.shimmerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Children are invalidated before requestRebind, so their flags are already set when the
        // scheduled pass calls executeBindingsOn on them.
        this.retryLayout.invalidateAll();
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Within the view in slot 1, the two named layouts are inflated as child bindings into
        // slots 4 and 5, in that order.
        sIncludes.setIncludes(1, new String[]{"empty_state_no_network", "empty_state_error"}, new int[]{4, 5}, new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeShimmer, 3);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.customerGlu_entry_point, 7);
        sViewsWithIds.put(R.id.super_buy_bottom_sticky_btn_compose_view, 8);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.retryLayout);
        executeBindingsOn(this.emptyState);
    }

    /**
     * Checks this binding's flags under the lock, then each child outside it. The first dirty one
     * ends the search.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.retryLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }

        return false;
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
