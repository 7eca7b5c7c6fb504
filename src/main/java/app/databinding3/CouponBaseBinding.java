/*
 * Abstract binding for a coupon row that exposes its layout, three text views and an icon. It also
 * declares two variables, a coupon item and an action listener, which a subclass must accept
 * through the abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.mockTest.TestPassCouponItem;

import app.pass.CouponActionListener;

public abstract class CouponBaseBinding extends ViewDataBinding {
  public final ConstraintLayout couponLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final ImageView iconView;

  public final TextView priceText;

  /**
   * Protected so the subclass implementing setCoupon can store and read it.
   */
  protected TestPassCouponItem testPassCoupon;

  /**
   * Likewise backs setViewModel, and is typed as the listener interface rather than a concrete
   * class.
   */
  protected CouponActionListener couponViewModel;

  protected CouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout couponLayout, TextView titleText, TextView descriptionText, ImageView iconView, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout = couponLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.priceText = priceText;
  }

  public abstract void setCoupon(TestPassCouponItem testPassCoupon);

  public abstract void setViewModel(CouponActionListener couponViewModel);
}
