/*
 * Exposes two image views, a SwitchCompat and a text view as public final fields, set once by a
 * subclass constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ReattemptToggleBinding extends ViewDataBinding {

	// views
	public final android.widget.ImageView nextIcon;
	public final android.widget.ImageView prevIcon;
	public final androidx.appcompat.widget.SwitchCompat reattemptToggle;
	public final android.widget.TextView reattemptText;
	/**
	 * nextIcon and prevIcon are both ImageViews, so the compiler does not check the order of the
	 * first two arguments.
	 */
	protected ReattemptToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView nextIcon, ImageView prevIcon, SwitchCompat reattemptToggle
			, TextView reattemptText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nextIcon = nextIcon;
		this.prevIcon = prevIcon;
		this.reattemptToggle = reattemptToggle;
		this.reattemptText = reattemptText;
	}
}
