/*
 * Stores the views of an item-card layout as public final fields: two MaterialCardViews, an
 * ImageView and four TextViews. Concrete bindings and callers can reach them without looking them
 * up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBaseBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final TextView titleView;

  public final MaterialCardView contentCardView;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView discountView;

  /**
   * cardView and contentCardView share a type, as do the four TextViews, so subclasses must keep
   * this argument order exactly or views end up in the wrong fields.
   */
  protected ItemCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView titleView, MaterialCardView contentCardView,
      ImageView iconView, TextView subtitleView, TextView priceView, TextView discountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.contentCardView = contentCardView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.discountView = discountView;
  }
}
