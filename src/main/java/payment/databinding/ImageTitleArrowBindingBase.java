/*
 * Base binding that exposes an image, an arrow icon, a title text and their ConstraintLayout
 * container as public final fields. A subclass supplies all four once through the constructor and
 * may pass its root layout as container.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleArrowBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  public final ImageView arrowIcon;

  public final ConstraintLayout container;

  public final TextView titleText;

  protected ImageTitleArrowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView arrowIcon, ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.arrowIcon = arrowIcon;
    this.container = container;
    this.titleText = titleText;
  }
}
