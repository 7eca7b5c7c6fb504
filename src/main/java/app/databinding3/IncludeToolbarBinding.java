/*
 * Abstract holder whose constructor forwards its first three arguments to the library constructor
 * and keeps one nested ImageWithTwoTextsBinding in the public field toolbar.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeToolbarBinding extends ViewDataBinding {

	public final ImageWithTwoTextsBinding toolbar;

	protected IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageWithTwoTextsBinding toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
	}
}
