/*
 * Exposes a card's four views (a ConstraintLayout, a plain View divider, a TextView and an
 * ImageView) as public final fields. Each is set once in the constructor, giving callers direct
 * typed access without id lookups.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ConstraintCardBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final View divider;
  @NonNull
  public final android.widget.TextView titleTextView;
  @NonNull
  public final android.widget.ImageView iconImageView;

  /**
   * Argument position alone decides which resolved view lands in which field.
   */
  protected ConstraintCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootView, View divider,
      android.widget.TextView titleTextView,
      android.widget.ImageView iconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.divider = divider;
    this.titleTextView = titleTextView;
    this.iconImageView = iconImageView;
  }
}
