/*
 * Holds a tag layout's views as public final fields: an image, a name text view, the tag
 * ConstraintLayout, a Lottie animation view and a tag text view. LottieTagBindingImpl passes its
 * root view in as tagCl.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTagBindingBase extends ViewDataBinding {
	public final ImageView iv;
	public final TextView nameTv;
	public final ConstraintLayout tagCl;
	public final LottieAnimationView redDotLottieAnim;
	public final TextView tagTv;

	protected LottieTagBindingBase(Object component, View view, int fieldCount, ImageView iv, TextView nameTv, ConstraintLayout tagCl, LottieAnimationView redDotLottieAnim, TextView tagTv) {
		super(component, view, fieldCount);
		this.iv = iv;
		this.nameTv = nameTv;
		this.tagCl = tagCl;
		this.redDotLottieAnim = redDotLottieAnim;
		this.tagTv = tagTv;
	}

}
