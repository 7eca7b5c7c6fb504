/*
 * Abstract holder for a card layout with title, price-per-month and unlock texts, an action
 * button, a know-more text, a coupon-applied text, a referral strip with an icon and text, and
 * spacing and image views. One field, includeTestPassOfferTimerLayout, holds the binding of an
 * included layout, typed as ExpandableRowBindingBase, rather than a view; the included layout's
 * views are reached through it. A subclass resolves all thirteen arguments from the inflated
 * layout and passes them in, together with the root and the local field count.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TestPassCardBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout cardStartsFromLayout;

  public final TextView couponAppliedTv;

  public final ImageView iconIv;

  public final AppCompatImageView imageView8;

  /**
   * TestPassCardBindingImpl registers this field as a contained binding and forwards invalidation,
   * pending checks and rebinds to it.
   */
  public final ExpandableRowBindingBase includeTestPassOfferTimerLayout;

  public final TextView knowMoreCta;

  public final TextView referralInfoTV;

  public final androidx.constraintlayout.widget.ConstraintLayout referralStripLayout;

  public final Space space;

  public final TextView testPassCardTitleTv;

  public final TextView testPassCardUnlockTv;

  public final Button testPassClickButton;

  public final TextView testPassPricePerMonthTv;

  /**
   * Stores each argument as given; the included binding arrives already created and is never built
   * here.
   */
  protected TestPassCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cardStartsFromLayout,
      TextView couponAppliedTv, ImageView iconIv, AppCompatImageView imageView8,
      ExpandableRowBindingBase includeTestPassOfferTimerLayout, TextView knowMoreCta,
      TextView referralInfoTV,
      androidx.constraintlayout.widget.ConstraintLayout referralStripLayout, Space space,
      TextView testPassCardTitleTv, TextView testPassCardUnlockTv, Button testPassClickButton,
      TextView testPassPricePerMonthTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStartsFromLayout = cardStartsFromLayout;
    this.couponAppliedTv = couponAppliedTv;
    this.iconIv = iconIv;
    this.imageView8 = imageView8;
    this.includeTestPassOfferTimerLayout = includeTestPassOfferTimerLayout;
    this.knowMoreCta = knowMoreCta;
    this.referralInfoTV = referralInfoTV;
    this.referralStripLayout = referralStripLayout;
    this.space = space;
    this.testPassCardTitleTv = testPassCardTitleTv;
    this.testPassCardUnlockTv = testPassCardUnlockTv;
    this.testPassClickButton = testPassClickButton;
    this.testPassPricePerMonthTv = testPassPricePerMonthTv;
  }
}
