/*
 * Holds final references to a further exam category row's container, name, subtitle and action
 * view, set once by a subclass constructor.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of a further exam category row with name, subtitle and action.
 */
public abstract class ExamMoreCategoryItemBinding extends ViewDataBinding {
  /**
   * In the shown subclass this is the binding's root view, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View actionView;

  /**
   * Parameter order must follow the subclass's casts, indices 0 to 3.
   */
  protected ExamMoreCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView name, TextView subtitle, View actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.name = name;
    this.subtitle = subtitle;
    this.actionView = actionView;
  }
}
