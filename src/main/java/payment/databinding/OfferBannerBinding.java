/*
 * Base binding for a banner layout made of a logo image, a title, a description, a coupon code, a
 * timer and an apply MaterialTextView. OfferBannerBindingImpl finds these views and hands them to
 * the constructor. The constructor stores each one in a public final field after the base
 * ViewDataBinding has been set up.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class OfferBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView applyTv;

  @NonNull
  public final TextView couponCodeTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView titleTv;

  protected OfferBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView applyTv, TextView couponCodeTv, TextView descriptionTv, ImageView logoIv,
      TextView timerTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTv = applyTv;
    this.couponCodeTv = couponCodeTv;
    this.descriptionTv = descriptionTv;
    this.logoIv = logoIv;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
  }
}
