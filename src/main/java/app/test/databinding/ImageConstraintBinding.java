/*
 * Abstract data-binding base holding an image, a text view and their ConstraintLayout container. A
 * generated subclass supplies them once through the constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageConstraintBinding extends ViewDataBinding {

  public final ImageView image;

  public final TextView text;

  public final ConstraintLayout container;

  protected ImageConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
    this.container = container;
  }
}
