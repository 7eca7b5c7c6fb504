/*
 * Keeps final references to the views of an exam category screen. These are a general header with
 * name, count and triangle views, a parallel state set of the same three views, and a FrameLayout
 * container. A subclass finds every view and passes them all up through the single constructor.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExamCategoryBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout examCategoryLayout;

  @NonNull
  public final FrameLayout examContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView examsCountTv;

  @NonNull
  public final TextView stateExamsCountTv;

  @NonNull
  public final ConstraintLayout stateCategoryLayout;

  @NonNull
  public final TextView stateSuperGroupNameTv;

  @NonNull
  public final View stateTriangleView;

  @NonNull
  public final TextView superGroupNameTv;

  @NonNull
  public final View triangleView;

  /**
   * Parameter order differs from field order, with headerLayout first. Many arguments share the
   * TextView, View or ConstraintLayout type, so a misplaced argument still compiles but fills the
   * wrong field.
   */
  protected ExamCategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout examCategoryLayout, FrameLayout examContainer,
      TextView examsCountTv, ConstraintLayout stateCategoryLayout, TextView stateExamsCountTv,
      TextView stateSuperGroupNameTv, View stateTriangleView, TextView superGroupNameTv,
      View triangleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examCategoryLayout = examCategoryLayout;
    this.examContainer = examContainer;
    this.headerLayout = headerLayout;
    this.examsCountTv = examsCountTv;
    this.stateExamsCountTv = stateExamsCountTv;
    this.stateCategoryLayout = stateCategoryLayout;
    this.stateSuperGroupNameTv = stateSuperGroupNameTv;
    this.stateTriangleView = stateTriangleView;
    this.superGroupNameTv = superGroupNameTv;
    this.triangleView = triangleView;
  }
}
