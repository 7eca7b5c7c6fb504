/*
 * Exposes the single Compose host view of a layout as a typed field, with no bindable variables.
 */
package pass.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeOnlyBinding extends ViewDataBinding {
  public final ComposeView composeView;

  protected ComposeOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
