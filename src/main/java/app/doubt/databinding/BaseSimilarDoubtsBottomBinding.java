/*
 * Stores the fifteen views of a bottom panel that lists similar doubts. These are a toolbar with
 * back and close controls and a title, a frame container for the doubt content, an exit-flow
 * group, a go-to-answer button, and a helpfulness group with upvote and downvote buttons. Every
 * field is final and is set once by the subclass constructor. This class performs no lookups of
 * its own.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSimilarDoubtsBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerHelpfulText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ImageView closeSimilarDoubtsButton;

  @NonNull
  public final ConstraintLayout doubtHelpfulLayout;

  @NonNull
  public final ImageView downvoteDoubtsButton;

  @NonNull
  public final ConstraintLayout exitDoubtFlowLayout;

  @NonNull
  public final TextView exitFlowText;

  @NonNull
  public final ImageView goToAnswerButton;

  /**
   * A FrameLayout slot whose children are not bound by this class.
   */
  @NonNull
  public final FrameLayout similarDoubtContainer;

  @NonNull
  public final ConstraintLayout similarDoubtsBottomLayout;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView titleText;

  /**
   * This is the androidx Toolbar type, not the platform one, so callers use the androidx API on
   * it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView upvoteDoubtsButton;

  /**
   * The fifteen parameters repeat types: five ImageViews, four ConstraintLayouts and four
   * TextViews. They must arrive in exactly this order, because a swapped pair of the same type
   * compiles and silently binds the wrong view.
   */
  protected BaseSimilarDoubtsBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answerHelpfulText, ImageView backButton,
      ConstraintLayout backLayout, ImageView closeSimilarDoubtsButton,
      ConstraintLayout doubtHelpfulLayout, ImageView downvoteDoubtsButton,
      ConstraintLayout exitDoubtFlowLayout, TextView exitFlowText, ImageView goToAnswerButton,
      FrameLayout similarDoubtContainer, ConstraintLayout similarDoubtsBottomLayout,
      TextView headingText, TextView titleText, Toolbar toolbar, ImageView upvoteDoubtsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerHelpfulText = answerHelpfulText;
    this.backButton = backButton;
    this.backLayout = backLayout;
    this.closeSimilarDoubtsButton = closeSimilarDoubtsButton;
    this.doubtHelpfulLayout = doubtHelpfulLayout;
    this.downvoteDoubtsButton = downvoteDoubtsButton;
    this.exitDoubtFlowLayout = exitDoubtFlowLayout;
    this.exitFlowText = exitFlowText;
    this.goToAnswerButton = goToAnswerButton;
    this.similarDoubtContainer = similarDoubtContainer;
    this.similarDoubtsBottomLayout = similarDoubtsBottomLayout;
    this.headingText = headingText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.upvoteDoubtsButton = upvoteDoubtsButton;
  }
}
