/*
 * Holds 26 final view references for an option card, which a subclass sets once and callers read
 * directly. They are 13 TextViews, four ImageViews, four ConstraintLayouts, two MaterialCardViews,
 * two LottieAnimationViews and one RadioButton, split into a main group and a radio-prefixed
 * group.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class OptionCardBinding extends ViewDataBinding {
	@NonNull
	public final LottieAnimationView animation;
	@NonNull
	public final TextView cardView;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final ConstraintLayout innerLayout;
	@NonNull
	public final MaterialCardView innerCard;
	@NonNull
	public final ConstraintLayout detailLayout;
	@NonNull
	public final TextView detailTitle;

	/**
	 * The radio-prefixed fields form a second group, and most of them are passed last to the
	 * constructor.
	 */
	@NonNull
	public final MaterialCardView radioCard;
	@NonNull
	public final ImageView radioIcon;
	@NonNull
	public final TextView radioTitle;
	@NonNull
	public final TextView radioSubtitle;
	@NonNull
	public final TextView labelText;
	@NonNull
	public final ImageView checkIcon;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final TextView footerText;
	@NonNull
	public final ConstraintLayout footerLayout;
	@NonNull
	public final TextView footerTitle;
	@NonNull
	public final ImageView footerIcon;
	@NonNull
	public final TextView badgeText;
	@NonNull
	public final ImageView arrowIcon;
	@NonNull
	public final RadioButton radioButton;
	@NonNull
	public final TextView radioLabel;
	@NonNull
	public final LottieAnimationView radioAnimation;

	/**
	 * Parameter order differs from the field order throughout, with titleText first and the radio
	 * group at the end. Thirteen of the parameters are TextViews, so a swapped argument compiles
	 * silently, and a subclass must follow this exact signature.
	 */
	protected OptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
								LottieAnimationView animation, ConstraintLayout container, TextView subtitleText,
								TextView priceText, ImageView checkIcon, TextView labelText, TextView detailText,
								TextView footerText, TextView badgeText, ImageView arrowIcon,
								ConstraintLayout detailLayout, TextView detailTitle, TextView cardView,
								MaterialCardView innerCard, ConstraintLayout innerLayout,
								ConstraintLayout footerLayout, TextView footerTitle, ImageView footerIcon,
								RadioButton radioButton, TextView radioLabel, LottieAnimationView radioAnimation,
								MaterialCardView radioCard, ImageView radioIcon, TextView radioTitle,
								TextView radioSubtitle) {
		// Each assignment copies one argument into its field with no check, so the @NonNull marks
		// hold only if the caller passes non-null views.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText=titleText;
		this.animation = animation;
		this.subtitleText=subtitleText;
		this.priceText=priceText;
		this.checkIcon=checkIcon;
		this.labelText = labelText;
		this.detailText=detailText;
		this.container = container;
		this.footerText=footerText;
		this.badgeText=badgeText;
		this.arrowIcon=arrowIcon;
		this.detailLayout = detailLayout;
		this.detailTitle = detailTitle;
		this.cardView=cardView;
		this.innerCard=innerCard;
		this.innerLayout=innerLayout;
		this.footerLayout = footerLayout;
		this.footerTitle=footerTitle;
		this.footerIcon=footerIcon;
		this.radioButton = radioButton;
		this.radioLabel = radioLabel;
		this.radioAnimation=radioAnimation;
		this.radioCard=radioCard;
		this.radioIcon=radioIcon;
		this.radioTitle=radioTitle;
		this.radioSubtitle=radioSubtitle;

	}

}
