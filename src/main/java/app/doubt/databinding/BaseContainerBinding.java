/*
 * Exposes a frame layout used as a content slot, plus the nested binding of an included toolbar
 * layout. The subclass constructor fixes both.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.layouts.ToolbarImageBinding;

public abstract class BaseContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * This is a whole child binding rather than a view, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarImageBinding toolbarInclude;

  protected BaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ToolbarImageBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.toolbarInclude = toolbarInclude;
  }
}
