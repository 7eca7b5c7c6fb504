/*
 * Exposes one title TextView as a public final field, set once by a subclass and passed on with
 * the component, root and field count.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

	// views
	public final android.widget.TextView titleText;
	protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView titleText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
	}
}
