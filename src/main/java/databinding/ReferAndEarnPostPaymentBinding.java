/*
 * Wraps a post-payment referral screen built from a RecyclerView and three included layouts: an
 * error state, a no-network state and a progress bar. The constructor gathers them into one array,
 * hands them to the base class in slot order and registers each include as a child. Invalidation,
 * the pending check and rebinds then each handle this binding first and the three children after
 * it, in the same fixed order.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import com.dornerio.tbapp.R;
import payment.databinding.ReferralEnrollmentBinding;

/**
 * Binding of layout refer_fragment_and_earn_post_payment: the views of ReferralEnrollmentBinding in its order, no variables.
 */
public class ReferAndEarnPostPaymentBinding extends ReferralEnrollmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three includes are placed in slots 1, 2 and 4, paired by position with their names
        // and layouts; the RecyclerView id alone takes slot 3.
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "progress_bar"}, new int[] {1, 2, 4}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.progress_bar});
        sViewsWithIds.put(R.id.post_enrollment_referral_rv, 3);
    }

    private long mDirtyFlags = -1L;

    public ReferAndEarnPostPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, three includes and one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReferAndEarnPostPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmptyStateBinding) bindings[1],
                (RetryLayoutBinding) bindings[2],
                (RecyclerView) bindings[3],
                (ProgressBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Each include is made a child of this binding; invalidateAll, hasPendingBindings and
        // executeBindings below reach these three children through their fields.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.noNetworkState);
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        emptyState.invalidateAll();
        noNetworkState.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child with work pending; if none has any, the result is false.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (noNetworkState.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children rebind after this binding's own flag is cleared.
        executeBindingsOn(emptyState);
        executeBindingsOn(noNetworkState);
        executeBindingsOn(progressBar);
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
