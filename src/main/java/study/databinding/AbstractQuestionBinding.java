/*
 * Exposes a question layout's text view, grid RecyclerView and separator view. The protected
 * constructor forwards the base arguments to ViewDataBinding and then stores the three views.
 */
package study.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractQuestionBinding extends ViewDataBinding {

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView subjectsGrid;

  @NonNull
  public final View separatorView;

  /**
   * SubjectsGridBinding passes the views with ids question_tv, subjects_grid_rv and view, in that
   * order.
   */
  protected AbstractQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionText, RecyclerView subjectsGrid, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
    this.subjectsGrid = subjectsGrid;
    this.separatorView = separatorView;
  }
}
