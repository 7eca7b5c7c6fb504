/*
 * Holds typed references to an info card's root constraint layout, icon and two text views.
 * Subclasses map the inflated views and pass them to the protected constructor, which calls
 * ViewDataBinding first and then stores each one unchanged.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected InfoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView cardIcon, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardIcon = cardIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
