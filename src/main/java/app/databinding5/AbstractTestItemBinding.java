/*
 * Declares the twenty-five view handles of a test-result list row for a concrete data-binding
 * subclass to fill. The constructor receives views already resolved from the inflated layout and
 * stores each in a public final field. They cover cards, logo, name, rank, counts with their
 * headings, dividers and three Lottie animation views. No bound variables or setters are declared,
 * so this binding fills no view content itself.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractTestItemBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout allCl;
  /**
   * These are Lottie animation views; this class only keeps the references and starts or sets no
   * animation.
   */
  public final com.airbnb.lottie.LottieAnimationView attemptedTickLav;
  public final com.airbnb.lottie.LottieAnimationView ballLav;
  public final TextView correctCountTv;
  public final TextView correctHeadingTv;
  public final TextView entityCountTv;
  public final TextView entityTypeTv;
  public final View horizontalDivider;
  public final ImageView numberOvalIv;
  public final TextView practiceAttemptedQuestionsCountTv;
  public final TextView quizRankTv;
  public final TextView skippedCountTv;
  public final TextView skippedHeadingTv;
  public final androidx.constraintlayout.widget.ConstraintLayout testItemCl;
  public final com.google.android.material.card.MaterialCardView testItemCv;
  public final androidx.constraintlayout.widget.ConstraintLayout testLogoCl;
  public final com.google.android.material.card.MaterialCardView testLogoCv;
  public final ImageView testLogoIv;
  public final TextView testNameTv;
  public final com.airbnb.lottie.LottieAnimationView textLoaderLav;
  /**
   * Declared as plain View, so any view class in that layout slot satisfies the cast a subclass
   * makes.
   */
  public final View timelineIv;
  public final View verticalDivider;
  public final View verticalDividerSecond;
  public final TextView wrongCountTv;
  public final TextView wrongHeadingTv;

  /**
   * The twenty-five view arguments map one to one onto the fields in declaration order. Many of
   * them share a type, so two swapped TextView slots would still compile and would put, say, the
   * correct count view into the wrong-count field. localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected AbstractTestItemBinding(Object bindingComponent, View root_, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout allCl
    , com.airbnb.lottie.LottieAnimationView attemptedTickLav
    , com.airbnb.lottie.LottieAnimationView ballLav
    , TextView correctCountTv
    , TextView correctHeadingTv
    , TextView entityCountTv
    , TextView entityTypeTv
    , View horizontalDivider
    , ImageView numberOvalIv
    , TextView practiceAttemptedQuestionsCountTv
    , TextView quizRankTv
    , TextView skippedCountTv
    , TextView skippedHeadingTv
    , androidx.constraintlayout.widget.ConstraintLayout testItemCl
    , com.google.android.material.card.MaterialCardView testItemCv
    , androidx.constraintlayout.widget.ConstraintLayout testLogoCl
    , com.google.android.material.card.MaterialCardView testLogoCv
    , ImageView testLogoIv
    , TextView testNameTv
    , com.airbnb.lottie.LottieAnimationView textLoaderLav
    , View timelineIv
    , View verticalDivider
    , View verticalDividerSecond
    , TextView wrongCountTv
    , TextView wrongHeadingTv
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.allCl = allCl;
    this.attemptedTickLav = attemptedTickLav;
    this.ballLav = ballLav;
    this.correctCountTv = correctCountTv;
    this.correctHeadingTv = correctHeadingTv;
    this.entityCountTv = entityCountTv;
    this.entityTypeTv = entityTypeTv;
    this.horizontalDivider = horizontalDivider;
    this.numberOvalIv = numberOvalIv;
    this.practiceAttemptedQuestionsCountTv = practiceAttemptedQuestionsCountTv;
    this.quizRankTv = quizRankTv;
    this.skippedCountTv = skippedCountTv;
    this.skippedHeadingTv = skippedHeadingTv;
    this.testItemCl = testItemCl;
    this.testItemCv = testItemCv;
    this.testLogoCl = testLogoCl;
    this.testLogoCv = testLogoCv;
    this.testLogoIv = testLogoIv;
    this.testNameTv = testNameTv;
    this.textLoaderLav = textLoaderLav;
    this.timelineIv = timelineIv;
    this.verticalDivider = verticalDivider;
    this.verticalDividerSecond = verticalDividerSecond;
    this.wrongCountTv = wrongCountTv;
    this.wrongHeadingTv = wrongHeadingTv;
  }

}
