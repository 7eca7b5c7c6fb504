/*
 * Builds a ReferralEnrollmentBinding from an inflated tree. Three layouts are included directly
 * under the root, their bindings fill slots 1–3, and the RecyclerView found by id fills slot 4.
 * The private constructor casts these into the parent's fields and registers all three as
 * contained bindings, so invalidateAll, hasPendingBindings and executeBindings handle this
 * binding's own dirty flag and then visit them.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class ReferralEnrollmentBindingImpl extends ReferralEnrollmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		// Index 0 means the includes sit under the root: empty_state_no_network goes to slot 1,
		// empty_state_error to slot 2 and progress_bar to slot 3.
		sIncludes.setIncludes(0,
				new String[] {"empty_state_no_network", "empty_state_error", "progress_bar"},
				new int[] {1, 2, 3},
				new int[] {R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.post_enrollment_referral_rv, 4);
	}
	@NonNull
	private final ConstraintLayout mboundView0;

	public ReferralEnrollmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ReferralEnrollmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 3, hence the flag 0x8, which is 1 << 3, in invalidateAll.
		// noNetworkState is the binding from slot 1 and emptyState the one from slot 2, though
		// emptyState is passed first.
		super(bindingComponent, root, 3
			, (app.layouts.EmptyStateBinding) bindings[2]
			, (app.layouts.RetryLayoutBinding) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[4]
			, (app.layouts.ProgressBinding) bindings[3]
			);
		setContainedBinding(this.emptyState);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setContainedBinding(this.noNetworkState);
		setContainedBinding(this.progressBar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		noNetworkState.invalidateAll();
		emptyState.invalidateAll();
		progressBar.invalidateAll();
		requestRebind();
	}

	/**
	 * Checks this binding's own flags first, then each included binding in the order no-network,
	 * empty, progress; the first that has work ends the check.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (noNetworkState.hasPendingBindings()) {
			return true;
		}
		if (emptyState.hasPendingBindings()) {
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
		executeBindingsOn(noNetworkState);
		executeBindingsOn(emptyState);
		executeBindingsOn(progressBar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
