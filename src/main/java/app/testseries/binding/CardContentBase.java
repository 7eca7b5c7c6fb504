/*
 * Abstract binding base that exposes eleven views of a card layout as public final fields: a
 * CardView, an inner ConstraintLayout, four ImageViews and five TextViews. The constructor
 * forwards the binding component, root view and local field count to ViewDataBinding, then stores
 * each view in the order given. A subclass must pass the views in exactly that parameter order,
 * because several share a type and a swap would compile but point a field at the wrong view.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentBase extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView badgeText;

  protected CardContentBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView icon1, ImageView icon2, ConstraintLayout contentLayout,
      ImageView icon3, TextView titleText, TextView subtitleText, TextView detailText,
      TextView extraText, ImageView arrowIcon, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.contentLayout = contentLayout;
    this.icon3 = icon3;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.arrowIcon = arrowIcon;
    this.badgeText = badgeText;
  }
}
