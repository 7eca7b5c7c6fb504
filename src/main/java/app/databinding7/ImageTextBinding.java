/*
 * Abstract binding base holding two ImageViews, a TextView and a ConstraintLayout as public final
 * fields. The protected constructor stores its arguments in order (imageView, titleTv,
 * containerLayout, arrowImage), and the subclass chooses which layout views these are.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleTv;

  public final ConstraintLayout containerLayout;

  public final ImageView arrowImage;

  protected ImageTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleTv, ConstraintLayout containerLayout,
      ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleTv = titleTv;
    this.containerLayout = containerLayout;
    this.arrowImage = arrowImage;
  }
}
