/*
 * Exposes the twenty views of a practice list row as final fields, so adapters can set text,
 * images and animations directly. The only logic is the constructor, which hands the binding
 * component, root and observed-field count to ViewDataBinding and then copies each view argument
 * into its field. A concrete subclass must find the views in the inflated layout and pass them in
 * the declared parameter order.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class AbstractPracticeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView accuracyCountTv;

  @NonNull
  public final TextView accuracyHeadingTv;

  @NonNull
  public final ConstraintLayout allCl;

  /**
   * One of two LottieAnimationView fields, the other being textLoaderLav. Both are typed for
   * Lottie calls rather than as plain ImageViews.
   */
  @NonNull
  public final LottieAnimationView attemptedTickLav;

  @NonNull
  public final TextView entityCountTv;

  @NonNull
  public final TextView entityTypeTv;

  /**
   * Typed as a plain View, like timelineIv and verticalDivider, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView numberOvalIv;

  @NonNull
  public final TextView practiceAttemptedQuestionsCountTv;

  @NonNull
  public final MaterialCardView practiceItemCv;

  @NonNull
  public final ConstraintLayout practiceLogoCl;

  @NonNull
  public final MaterialCardView practiceLogoCv;

  @NonNull
  public final ImageView practiceLogoIv;

  @NonNull
  public final TextView practiceNameTv;

  @NonNull
  public final TextView questionSpeedCountTv;

  @NonNull
  public final TextView questionSpeedHeadingTv;

  /**
   * Shares the ConstraintLayout type with allCl and practiceLogoCl. The constructor cannot tell
   * them apart, so argument order alone decides which layout each field holds.
   */
  @NonNull
  public final ConstraintLayout practiceItemCl;

  @NonNull
  public final LottieAnimationView textLoaderLav;

  @NonNull
  public final View timelineIv;

  @NonNull
  public final View verticalDivider;

  /**
   * Parameters are in alphabetical order except practiceItemCl, which sits between
   * questionSpeedHeadingTv and textLoaderLav. Eight of them are TextViews, so a misordered call
   * compiles but wires the wrong views.
   */
  protected AbstractPracticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accuracyCountTv, TextView accuracyHeadingTv, ConstraintLayout allCl,
      LottieAnimationView attemptedTickLav, TextView entityCountTv, TextView entityTypeTv,
      View horizontalDivider, ImageView numberOvalIv, TextView practiceAttemptedQuestionsCountTv,
      MaterialCardView practiceItemCv, ConstraintLayout practiceLogoCl, MaterialCardView practiceLogoCv,
      ImageView practiceLogoIv, TextView practiceNameTv, TextView questionSpeedCountTv,
      TextView questionSpeedHeadingTv, ConstraintLayout practiceItemCl,
      LottieAnimationView textLoaderLav, View timelineIv, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyCountTv = accuracyCountTv;
    this.accuracyHeadingTv = accuracyHeadingTv;
    this.allCl = allCl;
    this.attemptedTickLav = attemptedTickLav;
    this.entityCountTv = entityCountTv;
    this.entityTypeTv = entityTypeTv;
    this.horizontalDivider = horizontalDivider;
    this.numberOvalIv = numberOvalIv;
    this.practiceAttemptedQuestionsCountTv = practiceAttemptedQuestionsCountTv;
    this.practiceItemCv = practiceItemCv;
    this.practiceLogoCl = practiceLogoCl;
    this.practiceLogoCv = practiceLogoCv;
    this.practiceLogoIv = practiceLogoIv;
    this.practiceNameTv = practiceNameTv;
    this.questionSpeedCountTv = questionSpeedCountTv;
    this.questionSpeedHeadingTv = questionSpeedHeadingTv;
    this.practiceItemCl = practiceItemCl;
    this.textLoaderLav = textLoaderLav;
    this.timelineIv = timelineIv;
    this.verticalDivider = verticalDivider;
  }
}
