/*
 * Holds the view handles for a layout with a root ConstraintLayout, an icon and a text view. A
 * concrete subclass finds these views in the inflated tree and passes them in, and the final
 * fields then refer to the same views for the binding's lifetime.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AppliedStateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView appliedIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView successText;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and each view is stored exactly as
   * passed.
   */
  protected AppliedStateBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ImageView appliedIcon,
      @NonNull final ConstraintLayout rootLayout, @NonNull final TextView successText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedIcon = appliedIcon;
    this.rootLayout = rootLayout;
    this.successText = successText;
  }
}
