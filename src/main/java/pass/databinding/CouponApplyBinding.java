/*
 * Holds typed references to the coupon-apply layout's views: its container, tick icon, code text,
 * remove text and more-offers text. The constructor only stores the views passed in by a subclass.
 */
package pass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CouponApplyBinding extends ViewDataBinding {
  public final ConstraintLayout couponApplyCl;

  public final TextView couponCodeRemoveTv;

  public final TextView couponCodeTv;

  public final TextView moreOfferTv;

  public final ImageView tickIv;

  /**
   * The constructor takes the two code texts before the offers text and the tick image. A subclass
   * must pass the views in this order, whatever their slot numbers are.
   */
  protected CouponApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout couponApplyCl, TextView couponCodeRemoveTv, TextView couponCodeTv,
      TextView moreOfferTv, ImageView tickIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponApplyCl = couponApplyCl;
    this.couponCodeRemoveTv = couponCodeRemoveTv;
    this.couponCodeTv = couponCodeTv;
    this.moreOfferTv = moreOfferTv;
    this.tickIv = tickIv;
  }
}
