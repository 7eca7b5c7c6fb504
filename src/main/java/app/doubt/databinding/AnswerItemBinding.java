/*
 * Holds direct references to the six views of an answer-action row: the root ConstraintLayout,
 * four text views and one image view. All six are fixed at construction, so callers read them
 * without any view lookups.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView answerCommentTv;

  public final ImageView menuImg;

  public final TextView shareTv;

  public final TextView upvoteTv;

  public final TextView solvedTv;

  /**
   * Subclasses pass in views they have already resolved from the inflated layout; the first three
   * arguments go straight to ViewDataBinding.
   */
  protected AnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView answerCommentTv, ImageView menuImg, TextView shareTv,
      TextView upvoteTv, TextView solvedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.answerCommentTv = answerCommentTv;
    this.menuImg = menuImg;
    this.shareTv = shareTv;
    this.upvoteTv = upvoteTv;
    this.solvedTv = solvedTv;

  }
}
