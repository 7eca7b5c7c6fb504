/*
 * Holds final references to an exam category row's container, icon, title and action view, set
 * once by a subclass constructor.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of an exam category row with its icon, title and action.
 */
public abstract class ExamCategoryItemBinding2 extends ViewDataBinding {
  /**
   * In the shown subclass this is the binding's root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View actionView;

  /**
   * The view parameters must be passed in this order; the shown subclass supplies indices 0 to 3.
   */
  protected ExamCategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconIv, TextView title, View actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconIv = iconIv;
    this.title = title;
    this.actionView = actionView;
  }
}
