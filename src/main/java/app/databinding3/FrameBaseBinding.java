/*
 * Abstract binding holding a FrameLayout and the binding of an included search toolbar. The
 * toolbar is kept as its own binding object rather than as a view, and both are fixed at
 * construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.layouts.ToolbarSearchBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ToolbarSearchBinding toolbarSearch;

  protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarSearchBinding toolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarSearch = toolbarSearch;
  }
}
