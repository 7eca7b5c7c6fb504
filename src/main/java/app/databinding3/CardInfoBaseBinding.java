/*
 * Abstract binding for a card layout that exposes its CardView, content ConstraintLayout, icon and
 * five text views as public final fields for a concrete subclass to fill.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBaseBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView subtitleText;

  public final ImageView iconView;

  public final TextView priceText;

  public final TextView dateText;

  public final CardView cardView;

  /**
   * The first three arguments go straight to ViewDataBinding; the eight views follow and each is
   * assigned once, so a subclass must pass them in exactly this parameter order.
   */
  protected CardInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView titleText, TextView descriptionText, TextView subtitleText, ImageView iconView,
      TextView priceText, TextView dateText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.priceText = priceText;
    this.dateText = dateText;
    this.cardView = cardView;
  }
}
