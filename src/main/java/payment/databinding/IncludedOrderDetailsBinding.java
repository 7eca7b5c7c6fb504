/*
 * Pairs a FrameLayout container with a nested OrderDetailsBinding, both set once by the
 * constructor.
 */
package payment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedOrderDetailsBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout container;
	@NonNull
	public final OrderDetailsBinding orderDetails;


	/**
	 * The nested binding comes before the container here, the reverse of the field declaration
	 * order.
	 */
	protected IncludedOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			OrderDetailsBinding orderDetails, FrameLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.orderDetails = orderDetails;

	}

}
