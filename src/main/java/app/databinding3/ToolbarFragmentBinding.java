/*
 * Holds a fragment container view and the binding of an included toolbar layout, set once by the
 * subclass constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {
  protected ToolbarFragmentBinding(Object component, View root, int flags,
                                  FragmentContainerView fragmentContainer, ToolbarActivityBinding toolbarLayout) {
    super(component, root, flags);
    this.fragmentContainer = fragmentContainer; this.toolbarLayout = toolbarLayout;
  }

  public final FragmentContainerView fragmentContainer;
  /**
   * A nested binding, so the toolbar's views are reached through its fields.
   */
  public final ToolbarActivityBinding toolbarLayout;
}
