/*
 * Holds the views of a payment error panel as final fields that a subclass sets once: a root
 * ConstraintLayout, an error image, a plain View, title and subtitle texts, a retry TextView and a
 * link-action Button.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentErrorBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ImageView errorIV;
	@NonNull
	public final View line;
	@NonNull
	public final TextView paymentErrorSubtitleTV;
	@NonNull
	public final Button paymentLinkActionBtn;
	@NonNull
	public final TextView paymentLinkTitle;
	@NonNull
	public final TextView paymentRetryBtn;


	/**
	 * Parameter order matches the field order. Three of the parameters are TextViews, so swapping
	 * two of them still compiles, and each must be passed in its position.
	 */
	protected PaymentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, ImageView errorIV, View line, TextView paymentErrorSubtitleTV,
			Button paymentLinkActionBtn, TextView paymentLinkTitle, TextView paymentRetryBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.errorIV = errorIV;
		this.line = line;
		this.paymentErrorSubtitleTV = paymentErrorSubtitleTV;
		this.paymentLinkActionBtn = paymentLinkActionBtn;
		this.paymentLinkTitle = paymentLinkTitle;
		this.paymentRetryBtn = paymentRetryBtn;

	}

}
