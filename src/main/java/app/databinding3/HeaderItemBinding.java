/*
 * Holds a header's title and subtitle text views and an indicator view as final fields, set once
 * by the subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {
  /**
   * indicator comes between the two TextViews in argument order.
   */
  protected HeaderItemBinding(Object component, View root, int flags,
                              TextView titleText, View indicator, TextView subtitleText) {
    super(component, root, flags);
    this.titleText = titleText; this.indicator = indicator; this.subtitleText = subtitleText;
  }

  public final TextView titleText;
  public final View indicator;
  public final TextView subtitleText;
}
