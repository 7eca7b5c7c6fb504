/*
 * Holds the views of a loading overlay, namely a RealtimeBlurView, a ProgressBar, title and
 * subtitle texts, and an action text with its icon, as final references that a subclass sets once
 * through the constructor and callers then read directly.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;

public abstract class BlurLoaderBinding extends ViewDataBinding {
	@NonNull
	public final RealtimeBlurView blurView;
	@NonNull
	public final TextView actionText;
	@NonNull
	public final ImageView actionIcon;
	@NonNull
	public final ProgressBar loader;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;


	/**
	 * Arguments arrive in a different order from the field declarations, with the titles before
	 * the action views and the loader last, so a subclass must follow this signature rather than
	 * the field list.
	 */
	protected BlurLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
								RealtimeBlurView blurView, TextView titleText, TextView subtitleText,
								TextView actionText, ImageView actionIcon, ProgressBar loader) {
		super(_bindingComponent, _root, _localFieldCount);
		this.blurView = blurView;
		this.titleText=titleText;
		this.subtitleText = subtitleText;
		this.actionText = actionText;
		this.actionIcon=actionIcon;
		this.loader=loader;

	}

}
