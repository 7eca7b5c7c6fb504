/*
 * Exposes the views of an order summary as final references that a subclass constructor sets once.
 * They include a root ConstraintLayout, a status icon and texts, order-id and payment-type
 * label/value pairs, a products RecyclerView, amount-paid texts, a see-more row and two
 * SingleViewBinding dividers from included layouts.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

public abstract class OrderDetailsBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;
	/**
	 * The two dividers are bindings of included layouts, not plain views, so their own views are
	 * reached through them.
	 */
	@NonNull
	public final SingleViewBinding dividerTop;
	@NonNull
	public final SingleViewBinding dividerBottom;
	@NonNull
	public final TextView orderIdTV;
	@NonNull
	public final TextView orderIdValueTV;
	@NonNull
	public final TextView paymentDateTV;
	@NonNull
	public final TextView paymentMessageTV;
	@NonNull
	public final TextView paymentStatusTV;
	@NonNull
	public final TextView paymentTypeTV;
	@NonNull
	public final TextView paymentTypeValeTV;
	@NonNull
	public final RecyclerView productsRV;
	@NonNull
	public final ConstraintLayout seeMoreCL;
	@NonNull
	public final ImageView seeMoreIV;
	@NonNull
	public final TextView seeMoreTV;
	@NonNull
	public final ImageView statusIV;
	@NonNull
	public final ConstraintLayout upperCL;
	@NonNull
	public final TextView youPaidTV;
	@NonNull
	public final TextView youPaidValueTV;

	/**
	 * The 18 view arguments follow the field declaration order. Ten are TextViews, so two of them
	 * swapped would still compile, and a subclass must pass each in its declared position.
	 */
	protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, SingleViewBinding dividerTop, SingleViewBinding dividerBottom,
			TextView orderIdTV, TextView orderIdValueTV, TextView paymentDateTV,
			TextView paymentMessageTV, TextView paymentStatusTV, TextView paymentTypeTV, TextView paymentTypeValeTV,
			RecyclerView productsRV, ConstraintLayout seeMoreCL, ImageView seeMoreIV, TextView seeMoreTV,
			ImageView statusIV, ConstraintLayout upperCL, TextView youPaidTV, TextView youPaidValueTV) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.orderIdTV = orderIdTV;
		this.orderIdValueTV = orderIdValueTV;
		this.paymentDateTV = paymentDateTV;
		this.paymentMessageTV = paymentMessageTV;
		this.paymentStatusTV = paymentStatusTV;
		this.paymentTypeTV = paymentTypeTV;
		this.paymentTypeValeTV = paymentTypeValeTV;
		this.productsRV = productsRV;
		this.seeMoreCL = seeMoreCL;
		this.seeMoreIV = seeMoreIV;
		this.seeMoreTV = seeMoreTV;
		this.statusIV = statusIV;
		this.upperCL = upperCL;
		this.youPaidTV = youPaidTV;
		this.youPaidValueTV = youPaidValueTV;

	}

}
