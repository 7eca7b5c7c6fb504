/*
 * Abstract data-binding base holding a title text, an icon and a subtitle text. A generated
 * subclass supplies all three once through the constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageTextBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView icon;

  public final TextView subtitleText;

  protected TextImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }
}
