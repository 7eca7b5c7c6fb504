/*
 * Exposes twenty-five views of a quiz attempt row as public final fields: layouts, Material cards,
 * Lottie animation views, count and heading texts, and dividers. It declares no binding variables
 * and no setters. A subclass finds the views and passes them to the constructor, which stores each
 * one after ViewDataBinding has set up the root. The binding itself writes none of their content;
 * that is left to the code holding it.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class QuizAttemptItemBinding extends ViewDataBinding {
  /**
   * Filled from R.id.all_cl (slot 9 in the subclass), not from the root.
   */
  public final ConstraintLayout allLayout;

  public final LottieAnimationView attemptedTickLav;

  public final LottieAnimationView ballLav;

  public final TextView correctCountTv;

  public final TextView correctHeadingTv;

  public final TextView entityCountTv;

  public final TextView entityTypeTv;

  public final View horizontalDivider;

  public final ImageView numberOvalIv;

  public final TextView practiceAttemptedQuestionsCountTv;

  public final MaterialCardView quizItemCv;

  public final ConstraintLayout quizLogoCl;

  public final MaterialCardView quizLogoCv;

  public final ImageView quizLogoIv;

  public final TextView quizNameTv;

  public final TextView quizRankTv;

  public final TextView skippedCountTv;

  public final TextView skippedHeadingTv;

  /**
   * Not the inflated root. The subclass fills it from slot 1, a tag-found view separate from the
   * root in slot 0.
   */
  public final ConstraintLayout rootLayout;

  public final LottieAnimationView textLoaderLav;

  public final View timelineIv;

  public final View verticalDivider;

  public final View verticalDividerSecond;

  public final TextView wrongCountTv;

  public final TextView wrongHeadingTv;

  /**
   * All twenty-five views must arrive in exactly this order. The subclass casts each from a fixed
   * slot, so a misplaced argument would put the wrong view in a field or throw ClassCastException.
   */
  protected QuizAttemptItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allLayout,
      LottieAnimationView attemptedTickLav, LottieAnimationView ballLav, TextView correctCountTv,
      TextView correctHeadingTv, TextView entityCountTv, TextView entityTypeTv, View horizontalDivider,
      ImageView numberOvalIv, TextView practiceAttemptedQuestionsCountTv, MaterialCardView quizItemCv,
      ConstraintLayout quizLogoCl, MaterialCardView quizLogoCv, ImageView quizLogoIv, TextView quizNameTv,
      TextView quizRankTv, TextView skippedCountTv, TextView skippedHeadingTv, ConstraintLayout rootLayout,
      LottieAnimationView textLoaderLav, View timelineIv, View verticalDivider, View verticalDividerSecond,
      TextView wrongCountTv, TextView wrongHeadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.attemptedTickLav = attemptedTickLav;
    this.ballLav = ballLav;
    this.correctCountTv = correctCountTv;
    this.correctHeadingTv = correctHeadingTv;
    this.entityCountTv = entityCountTv;
    this.entityTypeTv = entityTypeTv;
    this.horizontalDivider = horizontalDivider;
    this.numberOvalIv = numberOvalIv;
    this.practiceAttemptedQuestionsCountTv = practiceAttemptedQuestionsCountTv;
    this.quizItemCv = quizItemCv;
    this.quizLogoCl = quizLogoCl;
    this.quizLogoCv = quizLogoCv;
    this.quizLogoIv = quizLogoIv;
    this.quizNameTv = quizNameTv;
    this.quizRankTv = quizRankTv;
    this.skippedCountTv = skippedCountTv;
    this.skippedHeadingTv = skippedHeadingTv;
    this.rootLayout = rootLayout;
    this.textLoaderLav = textLoaderLav;
    this.timelineIv = timelineIv;
    this.verticalDivider = verticalDivider;
    this.verticalDividerSecond = verticalDividerSecond;
    this.wrongCountTv = wrongCountTv;
    this.wrongHeadingTv = wrongHeadingTv;
  }
}
