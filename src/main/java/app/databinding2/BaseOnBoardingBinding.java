/*
 * Exposes the title, image and subtitle views of an onboarding page. A subclass passes all three
 * once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseOnBoardingBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView imageView;

  public final TextView subtitleText;

  /**
   * Both TextView parameters share a type, so titleText and subtitleText depend on the caller
   * passing them in the right order.
   */
  protected BaseOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView imageView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

}
