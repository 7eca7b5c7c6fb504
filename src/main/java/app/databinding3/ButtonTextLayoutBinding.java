/*
 * Keeps final, typed references to a layout's title, subtitle and price text views and its action
 * button, all set once when a subclass constructs it.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextLayoutBinding extends ViewDataBinding {
	// Views
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final MaterialButton actionButton;
	@NonNull
	public final TextView priceText;

	// Constructor
	protected ButtonTextLayoutBinding(@NonNull Object component, @NonNull View root, int index, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull MaterialButton actionButton, @NonNull TextView priceText) {
		// The base ViewDataBinding is set up first, and the four view references are then stored
		// exactly as passed.
		super(component, root, index);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.actionButton = actionButton;
		this.priceText = priceText;
	}
}
