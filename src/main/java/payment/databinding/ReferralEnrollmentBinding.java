/*
 * Exposes a RecyclerView and three nested bindings from included layouts, an empty state, a retry
 * state and a progress indicator, as final fields that a subclass constructor sets once.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class ReferralEnrollmentBinding extends ViewDataBinding {
	@NonNull
	public final EmptyStateBinding emptyState;
	@NonNull
	public final RetryLayoutBinding noNetworkState;
	@NonNull
	public final RecyclerView postEnrollmentReferralRV;
	@NonNull
	public final ProgressBinding progressBar;

	/**
	 * Arguments follow the field declaration order, with the RecyclerView third.
	 */
	protected ReferralEnrollmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EmptyStateBinding emptyState, RetryLayoutBinding noNetworkState, RecyclerView postEnrollmentReferralRV,
			ProgressBinding progressBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyState = emptyState;
		this.noNetworkState = noNetworkState;
		this.postEnrollmentReferralRV = postEnrollmentReferralRV;
		this.progressBar = progressBar;

	}

}
