/*
 * Holds a single extended floating action button as a final public field, set once from the
 * constructor. FabBinding supplies it from the root view.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ExtendedFabBindingBase extends ViewDataBinding {
  public final ExtendedFloatingActionButton fab;

  protected ExtendedFabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
  }
}
