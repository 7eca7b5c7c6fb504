/*
 * Holds the fifteen views of a section item layout as final fields: a name text, an expand icon, a
 * progress bar, icon and count pairs for marked, attempted, unattempted and unseen questions, two
 * ConstraintLayout containers and a recycler view. A concrete binding sets all of them through the
 * one constructor, so each field is assigned exactly once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attemptedQuestionIv;

  @NonNull
  public final TextView attemptedQuestionTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ImageView markedQuestionIv;

  @NonNull
  public final TextView markedQuestionTv;

  @NonNull
  public final ConstraintLayout sectionChildCl;

  @NonNull
  public final TextView sectionNameTv;

  @NonNull
  public final ProgressBar sectionProgressPb;

  @NonNull
  public final ConstraintLayout sectionTaqTqCl;

  @NonNull
  public final TextView sectionTaqTqTv;

  @NonNull
  public final ImageView unattemptedQuestionIv;

  @NonNull
  public final TextView unattemptedQuestionTv;

  @NonNull
  public final ImageView unseenQuestionIv;

  @NonNull
  public final TextView unseenQuestionTv;

  @NonNull
  public final RecyclerView viewRv;

  /**
   * Parameters run in the same order as the fields, which is alphabetical by name. A subclass must
   * cast its mapped views into this order, whatever slots their ids were given.
   */
  protected SectionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attemptedQuestionIv, TextView attemptedQuestionTv, ImageView expandIv,
      ImageView markedQuestionIv, TextView markedQuestionTv, ConstraintLayout sectionChildCl,
      TextView sectionNameTv, ProgressBar sectionProgressPb, ConstraintLayout sectionTaqTqCl,
      TextView sectionTaqTqTv, ImageView unattemptedQuestionIv, TextView unattemptedQuestionTv,
      ImageView unseenQuestionIv, TextView unseenQuestionTv, RecyclerView viewRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedQuestionIv = attemptedQuestionIv;
    this.attemptedQuestionTv = attemptedQuestionTv;
    this.expandIv = expandIv;
    this.markedQuestionIv = markedQuestionIv;
    this.markedQuestionTv = markedQuestionTv;
    this.sectionChildCl = sectionChildCl;
    this.sectionNameTv = sectionNameTv;
    this.sectionProgressPb = sectionProgressPb;
    this.sectionTaqTqCl = sectionTaqTqCl;
    this.sectionTaqTqTv = sectionTaqTqTv;
    this.unattemptedQuestionIv = unattemptedQuestionIv;
    this.unattemptedQuestionTv = unattemptedQuestionTv;
    this.unseenQuestionIv = unseenQuestionIv;
    this.unseenQuestionTv = unseenQuestionTv;
    this.viewRv = viewRv;
  }

}
