/*
 * Holds a title TextView, an icon ImageView, a subtitle TextView and a ConstraintLayout for
 * subclasses that bind them. The constructor runs ViewDataBinding setup and stores each view as a
 * public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Both text views share a type, so callers must keep the title before the subtitle.
   */
  protected TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.layout = layout;
  }
}
