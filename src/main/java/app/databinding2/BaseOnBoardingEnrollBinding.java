/*
 * Exposes the views of an onboarding page that also has a MaterialButton, alongside the title,
 * image and subtitle. A subclass supplies them once through the constructor, in field order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseOnBoardingEnrollBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final TextView titleText;

  public final ImageView imageView;

  public final TextView subtitleText;

  /**
   * The button comes first, unlike the plain onboarding binding, where the title leads. The two
   * TextViews can be swapped without a compile error, so their order matters.
   */
  protected BaseOnBoardingEnrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView titleText, ImageView imageView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

}
