/*
 * Holds a FrameLayout and the IconTextBinding of an included toolbar layout as public final
 * fields, so callers reach the toolbar through its own binding rather than as a raw view.
 */
package app.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SyriLinBinding extends ViewDataBinding {
  public final FrameLayout syriLinActivityFl;

  public final IconTextBinding toolbarInclude;

  protected SyriLinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout syriLinActivityFl, IconTextBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.syriLinActivityFl = syriLinActivityFl;
    this.toolbarInclude = toolbarInclude;
  }

}
