/*
 * Exposes an icon ImageView and a label TextView as public final fields. A subclass fills them
 * once and passes the component, root and local field count on to ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

	// views
	public final android.widget.ImageView iconView;
	public final android.widget.TextView labelText;
	protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView iconView, TextView labelText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.labelText = labelText;
	}
}
