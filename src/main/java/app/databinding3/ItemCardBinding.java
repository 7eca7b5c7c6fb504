/*
 * Abstract holder for a card row. The protected constructor forwards its first three arguments to
 * the library constructor and stores a LinearLayout, two ImageViews and two TextViews in public
 * final fields by position, so arguments of the same type must not be swapped.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final ImageView icon;
	public final TextView title;
	public final TextView subtitle;
	public final ImageView thumbnail;

	protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView icon, TextView title, TextView subtitle,
			ImageView thumbnail) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
		this.thumbnail = thumbnail;
	}
}
