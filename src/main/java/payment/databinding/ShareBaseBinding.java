/*
 * Holds a share row's views, the root constraint layout, two images and two text views, as public
 * final fields. A subclass hands them to the protected constructor, which sets up ViewDataBinding
 * and then assigns each field exactly as passed, with no null checks.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected ShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView shareIcon, ImageView contentIcon, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shareIcon = shareIcon;
    this.contentIcon = contentIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
