/*
 * Keeps the SingleViewBinding of a divider layout as a public final field, set once through the
 * constructor by a concrete subclass.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class ContentWrapperBinding extends ViewDataBinding {

	// views
	public final app.layouts.SingleViewBinding dividerLayout;
	protected ContentWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount
			, SingleViewBinding dividerLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dividerLayout = dividerLayout;
	}
}
