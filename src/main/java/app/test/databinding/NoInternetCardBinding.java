/*
 * Holds seven card views as public final fields: the card, a cross icon, an illustration, a
 * content layout, a submit button, a title and a message. A subclass passes them once through the
 * constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class NoInternetCardBinding extends ViewDataBinding {

	// views
	public final com.google.android.material.card.MaterialCardView cardView;
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	public final android.widget.ImageView crossIcon;
	public final android.widget.ImageView illustrationIcon;
	public final android.widget.TextView messageText;
	public final com.google.android.material.button.MaterialButton submitButton;
	public final android.widget.TextView titleText;
	/**
	 * Parameter order differs from field order. The two ImageView parameters and the two TextView
	 * parameters can each be swapped without a compile error, so callers must match this order
	 * exactly.
	 */
	protected NoInternetCardBinding(Object _bindingComponent, View _root, int _localFieldCount
			, MaterialCardView cardView, ImageView crossIcon, ImageView illustrationIcon
			, ConstraintLayout contentLayout, MaterialButton submitButton, TextView titleText
			, TextView messageText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.contentLayout = contentLayout;
		this.crossIcon = crossIcon;
		this.illustrationIcon = illustrationIcon;
		this.messageText = messageText;
		this.submitButton = submitButton;
		this.titleText = titleText;
	}
}
