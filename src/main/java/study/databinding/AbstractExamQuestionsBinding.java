/*
 * Holds typed references to the views of an exam-questions layout so callers reach them without
 * lookups by id. A concrete subclass finds the views and passes them to the protected constructor,
 * which hands the binding component, root and local field count to ViewDataBinding before storing
 * each reference in a final field.
 */
package study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class AbstractExamQuestionsBinding extends ViewDataBinding {

  /**
   * A nested binding rather than a plain view, so the subclass has to forward its own pending work
   * to it.
   */
  @NonNull
  public final SingleViewBinding singleView;

  @NonNull
  public final ConstraintLayout questionsLayout;

  @NonNull
  public final AppCompatImageView examCategoryIv;

  @NonNull
  public final TextView examCategoryTv;

  @NonNull
  public final ImageView goAheadIv;

  @NonNull
  public final TextView questionsCountTv;

  /**
   * Arguments are stored in the order the subclass casts them, and both TextViews share a type, so
   * swapping them would compile but fill the wrong fields.
   */
  protected AbstractExamQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleViewBinding singleView, ConstraintLayout questionsLayout, AppCompatImageView examCategoryIv,
      TextView examCategoryTv, ImageView goAheadIv, TextView questionsCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleView = singleView;
    this.questionsLayout = questionsLayout;
    this.examCategoryIv = examCategoryIv;
    this.examCategoryTv = examCategoryTv;
    this.goAheadIv = goAheadIv;
    this.questionsCountTv = questionsCountTv;
  }
}
