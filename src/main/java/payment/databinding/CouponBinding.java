/*
 * Abstract holder for the six views of a coupon row. Each view is a public final field, so callers
 * reach it directly; a subclass passes in the views already resolved from the inflated layout, and
 * the base ViewDataBinding gets the root and the local field count.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CouponBinding extends ViewDataBinding {
  public final TextView claimTv;

  public final androidx.constraintlayout.widget.ConstraintLayout couponClLayout;

  public final ImageView couponIv;

  public final ImageView crossIv;

  public final TextView subtitleTv;

  public final TextView titleTv;

  /**
   * Each argument is stored as given, with no check, so a null view stays null in its field.
   */
  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView claimTv, androidx.constraintlayout.widget.ConstraintLayout couponClLayout,
      ImageView couponIv, ImageView crossIv, TextView subtitleTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimTv = claimTv;
    this.couponClLayout = couponClLayout;
    this.couponIv = couponIv;
    this.crossIv = crossIv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }
}
