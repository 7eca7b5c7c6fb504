/*
 * Adds no views; it only forwards its arguments to ViewDataBinding, giving the included practice
 * bindings one declared type.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerPracticeBindingBase extends ViewDataBinding {
  protected ShimmerPracticeBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
