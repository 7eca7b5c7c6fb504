/*
 * Exposes a card built on a FrameLayout, with a title TextView, an ImageView and a subtitle
 * TextView. All four are public final fields assigned once in the constructor for direct typed
 * access.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FrameCardBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout rootView;
  @NonNull
  public final android.widget.TextView titleTextView;
  @NonNull
  public final android.widget.ImageView iconImageView;
  @NonNull
  public final android.widget.TextView subtitleTextView;

  /**
   * The two TextViews share a type, so their argument order is what keeps title and subtitle
   * apart.
   */
  protected FrameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootView, android.widget.TextView titleTextView,
      android.widget.ImageView iconImageView, android.widget.TextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
  }
}
