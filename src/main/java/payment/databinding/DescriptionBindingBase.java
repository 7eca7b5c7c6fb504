/*
 * Base binding that exposes an icon ImageView and a description TextView as public final fields,
 * set once by the subclass constructor.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBindingBase extends ViewDataBinding {
  public final ImageView icon;

  public final TextView descriptionText;

  protected DescriptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.descriptionText = descriptionText;
  }
}
