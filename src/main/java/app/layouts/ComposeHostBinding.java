/*
 * Holds a ComposeView, passed in by a subclass constructor, as a public final field beside the
 * state ViewDataBinding sets up in super.
 */
package app.layouts;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding extends ViewDataBinding {
  public final ComposeView composeView;

  protected ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

}
