/*
 * Abstract binding base exposing one ComposeView as a public final field, set once from the
 * protected constructor's argument.
 */
package app.databinding7;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeWrapperBinding extends ViewDataBinding {
  public final ComposeView composeView;

  protected ComposeWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
