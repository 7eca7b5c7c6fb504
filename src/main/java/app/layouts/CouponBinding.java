/*
 * Holds the five views of a coupon row as public final fields, set once by the constructor from
 * whatever the subclass passes; CouponItemBinding supplies them from its slot array.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CouponBinding extends ViewDataBinding {
  public final TextView couponCodeRemoveTv;

  public final TextView couponCodeTv;

  public final TextView moreOfferTv;

  public final ConstraintLayout rootLayout;

  public final ImageView tickImage;

  /**
   * couponCodeRemoveTv, couponCodeTv and moreOfferTv are all TextViews, so only argument order
   * keeps them on the right fields.
   */
  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView couponCodeRemoveTv, TextView couponCodeTv,
      TextView moreOfferTv, ImageView tickImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.couponCodeRemoveTv = couponCodeRemoveTv;
    this.couponCodeTv = couponCodeTv;
    this.moreOfferTv = moreOfferTv;
    this.tickImage = tickImage;
  }
}
