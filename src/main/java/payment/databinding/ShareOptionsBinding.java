/*
 * Holds the views of a share panel as final fields that a subclass constructor sets once: close,
 * share and copy icons, and a link row with its layout, title and subtitle.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareOptionsBinding extends ViewDataBinding {
	@NonNull
	public final ImageView closeIcon;
	@NonNull
	public final ConstraintLayout linkLayout;
	@NonNull
	public final TextView linkSubtitle;
	@NonNull
	public final TextView linkTitle;
	@NonNull
	public final ImageView shareIcon;
	@NonNull
	public final ImageView copyIcon;



	/**
	 * The constructor takes the three ImageViews first and the link views after, unlike the field
	 * order; because the ImageViews share a type, their order must be kept.
	 */
	protected ShareOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon,
			ImageView shareIcon, ImageView copyIcon, ConstraintLayout linkLayout, TextView linkTitle, TextView linkSubtitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeIcon = closeIcon;
		this.shareIcon=shareIcon;
		this.copyIcon=copyIcon;
		this.linkLayout = linkLayout;
		this.linkTitle = linkTitle;
		this.linkSubtitle = linkSubtitle;

	}

}
