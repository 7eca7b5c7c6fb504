/*
 * Abstract binding for a banner made of a root layout, a Lottie animation view, a message text and
 * a row of buttons in a linear layout. The protected constructor stores each view once, and the
 * fields cannot be reassigned afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBannerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LottieAnimationView animationView;

  public final TextView messageTv;

  public final LinearLayout buttonsLl;

  protected LottieBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView animationView, TextView messageTv,
      LinearLayout buttonsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.messageTv = messageTv;
    this.buttonsLl = buttonsLl;
  }
}
