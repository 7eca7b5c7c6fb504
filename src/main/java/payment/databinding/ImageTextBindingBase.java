/*
 * Base binding holding an icon ImageView and a TextView as public final fields, which the subclass
 * constructor supplies once.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView textView;

  protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.textView = textView;
  }
}
