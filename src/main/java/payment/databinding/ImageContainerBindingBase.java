/*
 * Base binding that keeps an ImageView and its ConstraintLayout container as public final fields.
 * Both are assigned once in the constructor from views that a subclass finds.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout container;

  protected ImageContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
  }
}
