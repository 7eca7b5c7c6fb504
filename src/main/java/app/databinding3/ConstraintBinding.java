/*
 * Abstract binding base that stores the ConstraintLayout a subclass constructor passes in, in one
 * public final field, after the library constructor has run.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	protected ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
