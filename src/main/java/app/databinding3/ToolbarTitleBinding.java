/*
 * Holds a Toolbar, a logo ImageView and a title TextView for subclasses that bind them. The
 * constructor runs ViewDataBinding setup with the given component, root and field count, then
 * stores each view.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView titleView;

  protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView logoView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.logoView = logoView;
    this.titleView = titleView;
  }
}
