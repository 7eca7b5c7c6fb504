/*
 * Exposes four content views and one plain divider View of a rank row as final fields, each stored
 * once by the constructor from views RankRowBindingImpl locates.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RankRowBinding extends ViewDataBinding {

	public final TextView rankText;

	public final ImageView userImage;

	public final TextView userMarksText;

	public final TextView userNameText;

	public final View verticalDivider;

	/**
	 * Arguments are positional: RankRowBindingImpl passes slots 2, 3, 5, 4, 1 in this parameter
	 * order, so changing the order here needs the same change there.
	 */
	protected RankRowBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView rankText
		, ImageView userImage
		, TextView userMarksText
		, TextView userNameText
		, View verticalDivider
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rankText = rankText;
		this.userImage = userImage;
		this.userMarksText = userMarksText;
		this.userNameText = userNameText;
		this.verticalDivider = verticalDivider;
	}

}
