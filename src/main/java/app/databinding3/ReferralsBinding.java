/*
 * Binds the referrals screen: a swipe-to-refresh container at slot 1 wrapping a list at slot 2,
 * under a root layout at slot 0. The constructor passes both views to the superclass and clears
 * the root's tag. No variables or observable fields exist, so setVariable and onFieldChange return
 * false. executeBindings only resets the flag that invalidateAll set to 1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerio.tbapp.R;

public class ReferralsBinding extends SwipeRefreshListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    /**
     * Read and written only under the binding's monitor. This way hasPendingBindings sees the
     * value left by the latest invalidate or execute.
     */
    private long mDirtyFlags              = -1;

    // views
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.pull_to_refresh_container, 1);
        sViewsWithIds.put(R.id.referralsRV, 2);
    }
    public ReferralsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReferralsBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root, 0
                , (SwipeRefreshLayout) $bindings[1]
                , (RecyclerView) $bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) $bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag($root);
        // Done last in construction so every field is set before the rebind is scheduled.
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The superclass was given a local field count of 0, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
