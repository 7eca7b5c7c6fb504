/*
 * Holds a list row's title and subtitle text views, its icon, its ConstraintLayout and its divider
 * as final public fields, assigned once from the constructor. It stores views only and leaves view
 * lookup and rebinding to a subclass.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase extends ViewDataBinding {
  public final TextView titleTv;

  public final ImageView iconIv;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleTv;

  /**
   * The divider is typed as a plain View, so any kind of view fits.
   */
  public final View divider;

  protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, ImageView iconIv, ConstraintLayout rootLayout, TextView subtitleTv,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.rootLayout = rootLayout;
    this.subtitleTv = subtitleTv;
    this.divider = divider;
  }
}
