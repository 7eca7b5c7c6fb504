/*
 * Holds direct references to the five views of a course-module row, so callers can reach each one
 * without a lookup. A concrete subclass supplies the views, and ViewDataBinding handles the rebind
 * scheduling.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseModuleBaseBinding extends ViewDataBinding {
  public final TextView courseName;

  public final ImageView logoIv;

  public final TextView moduleName;

  public final ConstraintLayout rootLayout;

  public final ImageView tagFilled;

  /**
   * Stores each view exactly as passed in. The field count goes straight to ViewDataBinding, which
   * uses it to size its tracking of observed local fields.
   */
  protected CourseModuleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName, ImageView logoIv, TextView moduleName, ConstraintLayout rootLayout,
      ImageView tagFilled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
    this.logoIv = logoIv;
    this.moduleName = moduleName;
    this.rootLayout = rootLayout;
    this.tagFilled = tagFilled;
  }
}
