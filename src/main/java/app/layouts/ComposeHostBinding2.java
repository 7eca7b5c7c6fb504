/*
 * Exposes the ComposeView of a layout so that callers can set Compose content on it. A subclass
 * supplies the view after it finds it in the inflated tree.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding2 extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  protected ComposeHostBinding2(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
