/*
 * Holds the views of one FAQ row: a heading, its content text, an arrow icon, a divider and the
 * root ConstraintLayout. A subclass resolves the views and passes them in. Since rootLayout is a
 * field here, the subclass reaches the root through it instead of keeping its own copy.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FaqItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView downButtonIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final View dividerView;

  /**
   * dividerView is typed as a plain View, so any view class can fill that slot, and every view is
   * stored as given.
   */
  protected FaqItemBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView contentText,
      @NonNull final ImageView downButtonIcon, @NonNull final ConstraintLayout rootLayout,
      @NonNull final TextView headingText, @NonNull final View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.downButtonIcon = downButtonIcon;
    this.rootLayout = rootLayout;
    this.headingText = headingText;
    this.dividerView = dividerView;
  }
}
