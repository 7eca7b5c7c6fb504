/*
 * Exposes a label TextView, an icon ImageView, a value TextView and a subtitle TextView as final
 * fields. The constructor stores its four view arguments in that order, so a subclass must pass
 * them in exactly the same order.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {

	public final TextView labelText;

	public final ImageView iconImage;

	public final TextView valueText;

	public final TextView subtitleText;

	protected SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView labelText
		, ImageView iconImage
		, TextView valueText
		, TextView subtitleText
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.labelText = labelText;
		this.iconImage = iconImage;
		this.valueText = valueText;
		this.subtitleText = subtitleText;
	}

}
