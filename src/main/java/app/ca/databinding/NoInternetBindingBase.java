/*
 * Holds typed references to an offline screen's image, title, subtitle and retry view. A subclass
 * fills them once through the protected constructor, after ViewDataBinding is set up.
 */
package app.ca.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoInternetBindingBase extends ViewDataBinding {
  public final ImageView noInternetImage;

  public final TextView retryButton;

  public final TextView subtitle;

  public final TextView title;

  protected NoInternetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noInternetImage, TextView retryButton, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetImage = noInternetImage;
    this.retryButton = retryButton;
    this.subtitle = subtitle;
    this.title = title;
  }
}
