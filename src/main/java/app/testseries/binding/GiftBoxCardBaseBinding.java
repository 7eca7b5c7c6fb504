/*
 * Holds the seven views of a card layout as public final fields assigned once in the constructor.
 * These are a material card, a material button, three text views, a Lottie animation view and the
 * constraint layout root.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class GiftBoxCardBaseBinding extends ViewDataBinding {
  public final MaterialCardView groupCard;

  public final MaterialButton ctaButton;

  public final TextView descTv;

  public final TextView descTvFree;

  public final LottieAnimationView giftBoxLottie;

  /**
   * The root constraint layout is exposed here as a public field, so the subclass reads it from
   * this field instead of keeping its own copy.
   */
  public final ConstraintLayout rootLayout;

  public final TextView titleTv;

  protected GiftBoxCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView groupCard, MaterialButton ctaButton, TextView descTv, TextView descTvFree,
      LottieAnimationView giftBoxLottie, ConstraintLayout rootLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCard = groupCard;
    this.ctaButton = ctaButton;
    this.descTv = descTv;
    this.descTvFree = descTvFree;
    this.giftBoxLottie = giftBoxLottie;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }
}
