/*
 * Abstract binding base whose single referenced view is a FrameLayout container; the constructor
 * forwards the data-binding arguments to ViewDataBinding and stores that view.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBase extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  protected FrameContainerBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
