/*
 * Holds a toolbar, a logo image and a nested binding for the toolbar's content, all assigned once
 * in the constructor; contentBinding is a binding object rather than a view, so its own views are
 * reached through it.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarImageBinding extends ViewDataBinding {
  public final ToolbarTitleBaseBinding contentBinding;

  public final ImageView logoImage;

  public final Toolbar toolbar;

  protected ToolbarImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ToolbarTitleBaseBinding contentBinding, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
    this.logoImage = logoImage;
  }
}
