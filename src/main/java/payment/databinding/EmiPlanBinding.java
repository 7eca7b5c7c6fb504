/*
 * Exposes the views of a plan-choice layout as final fields that a subclass sets once in its
 * constructor: a close icon, an options RecyclerView, pay-in-full and pay-in-EMI containers with
 * their texts, and a nested EmiHowItWorksBinding.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmiPlanBinding extends ViewDataBinding {
	@NonNull
	public final ImageView closeIV;

	@NonNull
	public final TextView emiOptionsTV;

	/**
	 * This is the whole binding of an included layout rather than a single view, so its views are
	 * reached through it, and EmiPlanBindingImpl drives its rebinding.
	 */
	@NonNull
	public final EmiHowItWorksBinding emiHowItWorks;

	@NonNull
	public final RecyclerView optionsRV;

	@NonNull
	public final ConstraintLayout payInEmiCL;

	@NonNull
	public final TextView payInEmiTV;

	@NonNull
	public final ConstraintLayout payInFullCL;

	@NonNull
	public final TextView payInFullTV;

	@NonNull
	public final TextView payInPartsSubtitleTV;

	@NonNull
	public final ConstraintLayout upperCL;

	protected EmiPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIV,
			TextView emiOptionsTV, EmiHowItWorksBinding emiHowItWorks, RecyclerView optionsRV,
			ConstraintLayout payInEmiCL, TextView payInEmiTV, ConstraintLayout payInFullCL, TextView payInFullTV,
			TextView payInPartsSubtitleTV, ConstraintLayout upperCL) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeIV = closeIV;
		this.emiOptionsTV = emiOptionsTV;
		this.emiHowItWorks = emiHowItWorks;
		this.optionsRV = optionsRV;
		this.payInEmiCL = payInEmiCL;
		this.payInEmiTV = payInEmiTV;
		this.payInFullCL = payInFullCL;
		this.payInFullTV = payInFullTV;
		this.payInPartsSubtitleTV = payInPartsSubtitleTV;
		this.upperCL = upperCL;

	}

}
