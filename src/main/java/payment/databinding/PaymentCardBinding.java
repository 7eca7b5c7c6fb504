/*
 * Abstract holder for a payment card layout, with its views as public final fields: a card, an
 * icon, an arrow, title, subtitle and price texts, an action button and several constraint
 * layouts. It also holds the binding of an included layout, typed as SummaryBindingBase. A
 * subclass resolves all of these from the inflated layout and passes them in. The included binding
 * is held as a binding object, not as a view, so its own views are reached through it.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class PaymentCardBinding extends ViewDataBinding {
  public final ImageView arrowIv;

  public final MaterialCardView couponCard;

  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  public final SummaryBindingBase includedLayout;

  public final ImageView iconIv;

  public final Button actionButton;

  public final TextView priceTv;

  public final ConstraintLayout footerLayout;

  public final TextView titleTv;

  public final ConstraintLayout contentLayout;

  public final TextView subtitleTv;

  /**
   * Two parameter types are written differently, one fully qualified and one through the import,
   * but both name the same ConstraintLayout class.
   */
  protected PaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, MaterialCardView couponCard,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      SummaryBindingBase includedLayout, ImageView iconIv, Button actionButton,
      TextView priceTv, ConstraintLayout footerLayout, TextView titleTv,
      ConstraintLayout contentLayout, TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.couponCard = couponCard;
    this.bottomLayout = bottomLayout;
    this.includedLayout = includedLayout;
    this.iconIv = iconIv;
    this.actionButton = actionButton;
    this.priceTv = priceTv;
    this.footerLayout = footerLayout;
    this.titleTv = titleTv;
    this.contentLayout = contentLayout;
    this.subtitleTv = subtitleTv;
  }
}
