/*
 * Holds an image view and a text view as public final fields, assigned once by the protected
 * constructor from views a subclass has already located.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBaseBinding extends ViewDataBinding {
  public final ImageView iconImageView;

  public final TextView titleTextView;

  protected IconTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }
}
