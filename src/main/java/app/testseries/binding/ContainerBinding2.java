/*
 * Holds a single FrameLayout reference, stored once by the constructor from the view
 * ContainerBindingImpl finds under R.id.container.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

	public final FrameLayout containerLayout;

	protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout containerLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerLayout = containerLayout;
	}

}
