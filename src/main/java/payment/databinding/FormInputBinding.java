/*
 * Groups the views of a form as final fields that a subclass constructor sets once: four
 * text-input rows, each a TextInputLayout with its TextInputEditText and a label, icons for the
 * first two rows, and a submit Button.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
	@NonNull
	public final Button submitButton;
	@NonNull
	public final TextInputEditText firstInput;
	@NonNull
	public final TextInputEditText secondInput;
	@NonNull
	public final TextInputEditText thirdInput;
	@NonNull
	public final TextInputEditText fourthInput;
	/**
	 * Only the first and second rows have an icon field.
	 */
	@NonNull
	public final ImageView firstIcon;
	@NonNull
	public final ImageView secondIcon;
	@NonNull
	public final TextInputLayout firstLayout;
	@NonNull
	public final TextInputLayout secondLayout;
	@NonNull
	public final TextInputLayout thirdLayout;
	@NonNull
	public final TextInputLayout fourthLayout;
	@NonNull
	public final TextView firstLabel;
	@NonNull
	public final TextView secondLabel;
	@NonNull
	public final TextView thirdLabel;
	@NonNull
	public final TextView fourthLabel;



	/**
	 * Parameters come grouped by kind rather than row by row: the button, then all four inputs,
	 * both icons, all four layouts and all four labels. Many share a type, so a swapped argument
	 * still compiles, and a subclass must pass views in exactly this order.
	 */
	protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton,
							   TextInputEditText firstInput, TextInputEditText secondInput,
							   TextInputEditText thirdInput, TextInputEditText fourthInput, ImageView firstIcon,
							   ImageView secondIcon, TextInputLayout firstLayout, TextInputLayout secondLayout,
							   TextInputLayout thirdLayout, TextInputLayout fourthLayout, TextView firstLabel,
							   TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.submitButton = submitButton;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.fourthInput = fourthInput;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.fourthLayout = fourthLayout;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;

	}

}
