/*
 * Keeps a FragmentContainerView and a toolbar view, typed only as View, as final fields. A
 * subclass constructor fills them after ViewDataBinding is set up with the component, root and
 * field count.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBindingBase extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final View toolbarView;

  protected FragmentContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarView = toolbarView;
  }
}
