/*
 * Keeps final references to one image view and one text view, supplied by an extending binding's
 * constructor after ViewDataBinding has been set up with the root and field count.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

	public final ImageView imageView;

	public final TextView textView;

	protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                               ImageView imageView, TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);

		this.imageView = imageView;
		this.textView = textView;
	}
}
