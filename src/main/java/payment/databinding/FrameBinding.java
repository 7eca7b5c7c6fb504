/*
 * Wraps a layout whose only exposed view is a FrameLayout, which the constructor stores once for
 * callers to read directly.
 */
package payment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout frame;


	protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frame = frame;

	}

}
