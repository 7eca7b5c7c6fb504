/*
 * Groups the parts of a doubt card: an answer button, three constraint containers, a load-more
 * view, the card itself, and four nested bindings for included layouts (actions, tickmark card,
 * metadata and user). All ten fields are final and arrive through one protected constructor call.
 * Nothing here inflates layouts or looks up views; a subclass finds the views and passes them in.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.doubt.binding.AnalysisTickmarkCardBinding;
import app.doubt.binding.DoubtUserBinding;

public abstract class BaseDoubtAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final Button answerNowButton;

  /**
   * Holds the nested binding of an included layout rather than a view, as do the tickmark,
   * metadata and user fields. Their inner views are reached through each binding.
   */
  @NonNull
  public final BaseDoubtAnswerBinding actionsInclude;

  @NonNull
  public final AnalysisTickmarkCardBinding tickmarkCardInclude;

  @NonNull
  public final ConstraintLayout doubtAnswerContainer;

  @NonNull
  public final ConstraintLayout doubtContainerLayout;

  @NonNull
  public final DoubtCardBindingBase metadataInclude;

  /**
   * Typed only as View, so callers get plain View methods such as visibility without a cast.
   */
  @NonNull
  public final View loadMoreView;

  @NonNull
  public final ConstraintLayout answerContainerLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final DoubtUserBinding doubtUserInclude;

  /**
   * Several parameters share a type (three ConstraintLayouts), so a swapped pair still compiles
   * but binds the wrong container.
   */
  protected BaseDoubtAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button answerNowButton, BaseDoubtAnswerBinding actionsInclude,
      AnalysisTickmarkCardBinding tickmarkCardInclude, ConstraintLayout doubtAnswerContainer,
      ConstraintLayout doubtContainerLayout, DoubtCardBindingBase metadataInclude,
      View loadMoreView, ConstraintLayout answerContainerLayout, MaterialCardView cardView,
      DoubtUserBinding doubtUserInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerNowButton = answerNowButton;
    this.actionsInclude = actionsInclude;
    this.tickmarkCardInclude = tickmarkCardInclude;
    this.doubtAnswerContainer = doubtAnswerContainer;
    this.doubtContainerLayout = doubtContainerLayout;
    this.metadataInclude = metadataInclude;
    this.loadMoreView = loadMoreView;
    this.answerContainerLayout = answerContainerLayout;
    this.cardView = cardView;
    this.doubtUserInclude = doubtUserInclude;
  }
}
