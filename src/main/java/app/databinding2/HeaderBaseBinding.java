/*
 * Abstract data-binding base that holds a ConstraintLayout and two TextViews. A subclass
 * constructor passes them in, and they are exposed as public final fields in the same order as the
 * parameters.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
  protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public final ConstraintLayout rootLayout;
  public final TextView titleView;
  public final TextView subtitleView;
}
