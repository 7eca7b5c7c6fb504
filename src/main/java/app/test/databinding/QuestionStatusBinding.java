/*
 * Holds seven status views, two ImageViews and five TextViews, as public final fields that a
 * subclass sets once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionStatusBinding extends ViewDataBinding {

	// views
	public final android.widget.ImageView badgeIcon;
	public final android.widget.ImageView icon;
	public final android.widget.TextView labelFour;
	public final android.widget.TextView labelOne;
	public final android.widget.TextView labelThree;
	public final android.widget.TextView labelTwo;
	public final android.widget.TextView valueText;
	/**
	 * The five TextView parameters can be reordered without a compile error. Callers must follow
	 * this order, which differs from the field order.
	 */
	protected QuestionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView icon, TextView labelOne, TextView labelTwo, TextView labelThree
			, TextView labelFour, ImageView badgeIcon, TextView valueText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.badgeIcon = badgeIcon;
		this.icon = icon;
		this.labelFour = labelFour;
		this.labelOne = labelOne;
		this.labelThree = labelThree;
		this.labelTwo = labelTwo;
		this.valueText = valueText;
	}
}
