/*
 * Abstract base for a quiz card binding that exposes sixteen views of the card layout as public
 * final fields, set once in the constructor. It declares no binding variables and no abstract
 * setters, so nothing here pushes data into the views; they are only made available to other code.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class QuizCardBinding extends ViewDataBinding {

  public final ConstraintLayout autoStartTimerLayout;

  public final TextView entityCountText;

  public final TextView entityTypeText;

  public final ImageView lockedImage;

  public final ImageView numberOvalImage;

  public final MaterialCardView practiceLogoCard;

  public final TextView countTimeText;

  public final TextView ctaText;

  public final MaterialCardView quizItemCard;

  public final ConstraintLayout quizLogoLayout;

  public final ImageView quizLogoImage;

  public final TextView quizNameText;

  public final ProgressBar startProgressBar;

  public final ConstraintLayout startActivityLayout;

  public final ImageView startEntityImage;

  /**
   * Typed as a plain View rather than ImageView, so only View methods can be called on it without
   * a cast.
   */
  public final View timelineImage;

  /**
   * Each argument is stored in the field of the same name. Several arguments share a type, such as
   * the five text views, so argument order alone decides which view each field gets.
   */
  protected QuizCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout autoStartTimerLayout, TextView entityCountText, TextView entityTypeText,
      ImageView lockedImage, ImageView numberOvalImage, MaterialCardView practiceLogoCard,
      TextView countTimeText, TextView ctaText, MaterialCardView quizItemCard,
      ConstraintLayout quizLogoLayout, ImageView quizLogoImage, TextView quizNameText,
      ProgressBar startProgressBar, ConstraintLayout startActivityLayout, ImageView startEntityImage,
      View timelineImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoStartTimerLayout = autoStartTimerLayout;
    this.entityCountText = entityCountText;
    this.entityTypeText = entityTypeText;
    this.lockedImage = lockedImage;
    this.numberOvalImage = numberOvalImage;
    this.practiceLogoCard = practiceLogoCard;
    this.countTimeText = countTimeText;
    this.ctaText = ctaText;
    this.quizItemCard = quizItemCard;
    this.quizLogoLayout = quizLogoLayout;
    this.quizLogoImage = quizLogoImage;
    this.quizNameText = quizNameText;
    this.startProgressBar = startProgressBar;
    this.startActivityLayout = startActivityLayout;
    this.startEntityImage = startEntityImage;
    this.timelineImage = timelineImage;
  }
}
