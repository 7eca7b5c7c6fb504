/*
 * Abstract base for a title row binding: it holds the one text view found in the layout and the
 * current view model, and leaves to subclasses how a new view model is stored and pushed into that
 * view.
 */
package app.databinding5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.course.holder.CourseOverviewSectionTitleViewModel;

public abstract class ItemTitleBinding extends ViewDataBinding {

  public final TextView contentText;

  protected CourseOverviewSectionTitleViewModel mViewModel;
  public CourseOverviewSectionTitleViewModel getViewModel() { return mViewModel; }

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setViewModel(CourseOverviewSectionTitleViewModel viewModel);
}
