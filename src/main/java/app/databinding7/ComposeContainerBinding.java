/*
 * Abstract binding base that exposes one ComposeView, which a subclass finds in the inflated
 * layout and passes in; the field is final and never changes afterwards.
 */
package app.databinding7;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding extends ViewDataBinding {
  public final ComposeView composeView;

  protected ComposeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
