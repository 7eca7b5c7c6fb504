/*
 * Holds the views of an answer action row: a root container, a comment group with its icon and
 * text, a go-to-answer icon, and an upvote group with its icon and text. The subclass constructor
 * supplies every reference once, and this class only stores them for callers.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDoubtAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout answerCommentLayout;

  @NonNull
  public final ImageView answerCommentIcon;

  @NonNull
  public final TextView answerCommentText;

  @NonNull
  public final ImageView goToAnswerIcon;

  /**
   * The group container is a field separate from its icon and text, so each level can be reached
   * on its own.
   */
  @NonNull
  public final ConstraintLayout upvoteLayout;

  @NonNull
  public final ImageView upvoteIcon;

  @NonNull
  public final TextView upvoteText;

  /**
   * Repeated types (three ConstraintLayouts, three ImageViews, two TextViews) mean the argument
   * order must match exactly. A swap of the same type compiles silently.
   */
  protected BaseDoubtAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout answerCommentLayout,
      ImageView answerCommentIcon, TextView answerCommentText, ImageView goToAnswerIcon,
      ConstraintLayout upvoteLayout, ImageView upvoteIcon, TextView upvoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.answerCommentLayout = answerCommentLayout;
    this.answerCommentIcon = answerCommentIcon;
    this.answerCommentText = answerCommentText;
    this.goToAnswerIcon = goToAnswerIcon;
    this.upvoteLayout = upvoteLayout;
    this.upvoteIcon = upvoteIcon;
    this.upvoteText = upvoteText;
  }
}
