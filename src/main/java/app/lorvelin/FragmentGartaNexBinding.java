/*
 * Concrete binding of fragment_super_announcements. mapBindings fills a seven-slot array with the
 * root, the shimmer, two views, the included shimmer_super_purchased_dashboard binding in slot 4
 * and the recycler in slot 5, and the constructor hands them to AbstractShimmerDashboardBinding.
 * Each rebind step also reaches the included binding, so invalidating, checking and executing
 * cover parent and child together.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout fragment_super_announcements: the views of AbstractShimmerDashboardBinding in its order, no variables.
 */
public class FragmentGartaNexBinding extends AbstractShimmerDashboardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares the include inside the root (index 0) and reserves slot 4 for its binding; the
        // layout name and its resource must stay paired by position.
        sIncludes.setIncludes(0, new String[] {"shimmer_super_purchased_dashboard"}, new int[] {4}, new int[] {R.layout.shimmer_super_purchased_dashboard});
        sViewsWithIds.put(R.id.shimmer, 1);
        sViewsWithIds.put(R.id.view_one, 2);
        sViewsWithIds.put(R.id.view_two, 3);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentGartaNexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGartaNexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShimmerFrameLayout) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (BaseLayoutBinding) bindings[4],
                (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[0]); // the root, id root
        ((View) bindings[0]).setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven by this
        // binding.
        setContainedBinding(this.includedState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the included binding; without this call the shimmer dashboard would not
        // rebind when this binding does.
        includedState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included binding has work, even if this binding's own flag
        // is 0.
        if (includedState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's own executeBindings after this binding's flag is cleared.
        executeBindingsOn(includedState);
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
