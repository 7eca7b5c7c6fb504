/*
 * Holds a course list screen's parts as final fields fixed in the constructor: a list, a title, a
 * button, a container layout and two nested bindings for included layouts.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding6.NoItemBinding;
import app.databinding6.SnackbarBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CourseListBinding extends ViewDataBinding {
  protected CourseListBinding(Object component, View root, int flags,
                             NoItemBinding header, LinearLayout container, SnackbarBinding bottomBar,
                             MaterialButton actionButton, RecyclerView list, TextView title) {
    super(component, root, flags);
    this.header = header; this.container = container; this.bottomBar = bottomBar;
    this.actionButton = actionButton; this.list = list; this.title = title;
  }

  /**
   * header and bottomBar are bindings, not views, and their views sit behind their own fields.
   */
  public final NoItemBinding header;
  public final LinearLayout container;
  public final SnackbarBinding bottomBar;
  public final MaterialButton actionButton;
  public final RecyclerView list;
  public final TextView title;
}
