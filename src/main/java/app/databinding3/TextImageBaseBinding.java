/*
 * Abstract binding exposing two text views and one image view, stored once in final fields after
 * the component, root and local field count are handed to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView imageView;

  public final TextView subtitleText;

  protected TextImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView imageView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }
}
