/*
 * Stores final references to the views of an exam card layout, including a MaterialCardView, a
 * Lottie animation view and several text and image views, so code can set content on them
 * directly. A subclass collects the views and hands them to the constructor, which first passes
 * the binding component, root and field count up to ViewDataBinding.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class ExamCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView ctaTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView thumbnailIv;

  @NonNull
  public final TextView titleTv;

  /**
   * The ten views must follow this parameter order, not the field order. Swapping two views of the
   * same type, such as closeIv and thumbnailIv, would still compile but would wire the wrong view.
   */
  protected ExamCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView closeIv, TextView ctaTv, TextView footerTv,
      ImageView thumbnailIv, TextView titleTv, View dividerView, LottieAnimationView lottieView,
      ConstraintLayout containerLayout, TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeIv = closeIv;
    this.ctaTv = ctaTv;
    this.footerTv = footerTv;
    this.thumbnailIv = thumbnailIv;
    this.titleTv = titleTv;
    this.dividerView = dividerView;
    this.lottieView = lottieView;
    this.containerLayout = containerLayout;
    this.subtitleTv = subtitleTv;
  }
}
