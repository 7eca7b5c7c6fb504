/*
 * Exposes a rank row's rank text, user image and user marks and name text views as public final
 * fields; RankBindingImpl supplies them from the views it maps.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RankBindingBase extends ViewDataBinding {
	public final TextView rankTv;
	public final ImageView userImage;
	public final TextView userMarksTv;
	public final TextView userNameTv;

	protected RankBindingBase(Object component, View view, int fieldCount, TextView rankTv, ImageView userImage, TextView userMarksTv, TextView userNameTv) {
		super(component, view, fieldCount);
		this.rankTv = rankTv;
		this.userImage = userImage;
		this.userMarksTv = userMarksTv;
		this.userNameTv = userNameTv;
	}

}
