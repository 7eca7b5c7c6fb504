/*
 * Holds six views of a layout for subclasses that bind them: an icon, a ConstraintLayout, a
 * CoordinatorLayout, and title, subtitle and action text. The constructor runs ViewDataBinding
 * setup with the given component, root and observed-field count, then stores each view as a public
 * final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCoordinatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  /**
   * Subclasses pass in views already found in the inflated tree; none are looked up here. The
   * three TextViews share a type, so a swapped argument would still compile.
   */
  protected ImageCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, CoordinatorLayout coordinator,
      TextView titleView, TextView subtitleView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.coordinator = coordinator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }
}
