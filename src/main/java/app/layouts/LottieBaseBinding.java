/*
 * Holds a Lottie animation view, a title, a subtitle and an icon as public final fields. The
 * protected constructor sets them once from views a subclass supplies in the order animation,
 * title, icon, subtitle.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
public final LottieAnimationView animationView;
public final TextView subtitleText;
public final TextView titleText;
public final ImageView iconImage;
protected LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView titleText, ImageView iconImage,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }
}
