/*
 * Holds the ComposeView found by a subclass's view mapping and passes the other arguments
 * unchanged to ViewDataBinding; it has no binding logic of its own.
 */
package app.lorvelin;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBindingBase extends ViewDataBinding {
  public final ComposeView composeView;

  protected ComposeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
