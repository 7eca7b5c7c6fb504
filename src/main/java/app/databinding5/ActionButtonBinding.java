/*
 * Abstract binding that keeps a typed reference to the layout's MaterialButton. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores the
 * button as given.
 */
package app.databinding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
