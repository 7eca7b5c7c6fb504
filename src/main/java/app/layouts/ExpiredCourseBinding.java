/*
 * Holds five views of an expired-course layout as public final fields set once by the constructor:
 * its root ConstraintLayout, two TextViews, a MaterialButton and a plain View.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ExpiredCourseBinding extends ViewDataBinding {
  public final ConstraintLayout expiredCourseParent;

  public final TextView expiredCourseTv;

  public final TextView exploreCoursesTv;

  /**
   * Typed only as View, so any kind of view under this id fits, and callers must cast to do more
   * with it.
   */
  public final View include16;

  public final MaterialButton newBatchMb;

  protected ExpiredCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout expiredCourseParent, TextView expiredCourseTv, TextView exploreCoursesTv,
      View include16, MaterialButton newBatchMb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiredCourseParent = expiredCourseParent;
    this.expiredCourseTv = expiredCourseTv;
    this.exploreCoursesTv = exploreCoursesTv;
    this.include16 = include16;
    this.newBatchMb = newBatchMb;
  }

}
