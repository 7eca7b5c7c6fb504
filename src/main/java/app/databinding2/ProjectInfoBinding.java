/*
 * Abstract view binding that stores two TextViews for a project title and subtext, plus an
 * ImageView and TextView for a know-more row, as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProjectInfoBinding extends ViewDataBinding {
  public final TextView projectSubtext;

  public final TextView projectTitle;

  public final ImageView knowMoreIcon;

  public final TextView knowMoreText;

  /**
   * The order is subtext, title, icon, label. KnowMoreBindingImpl relies on it by passing
   * course_project_subtext_tv first.
   */
  protected ProjectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView projectSubtext, TextView projectTitle, ImageView knowMoreIcon, TextView knowMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectSubtext = projectSubtext;
    this.projectTitle = projectTitle;
    this.knowMoreIcon = knowMoreIcon;
    this.knowMoreText = knowMoreText;
  }
}
