/*
 * Holds typed references to two material buttons, a message text view and a ProgressBinding. A
 * subclass passes them once through the constructor, and callers then reach them as public final
 * fields.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.ProgressBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {

	// views
	public final app.layouts.ProgressBinding buttonBar;
	public final com.google.android.material.button.MaterialButton firstButton;
	public final android.widget.TextView messageText;
	public final com.google.android.material.button.MaterialButton secondButton;
	/**
	 * Arguments arrive in a different order from the fields. Both MaterialButton parameters share
	 * a type, so swapping them still compiles.
	 */
	protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
			, MaterialButton firstButton, MaterialButton secondButton
			, ProgressBinding buttonBar, TextView messageText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonBar = buttonBar;
		this.firstButton = firstButton;
		this.messageText = messageText;
		this.secondButton = secondButton;
	}
}
