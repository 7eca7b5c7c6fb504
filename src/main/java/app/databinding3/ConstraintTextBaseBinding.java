/*
 * Abstract binding exposing a ConstraintLayout container and one label TextView; the constructor
 * passes the component, root and local field count to ViewDataBinding, then stores both views in
 * final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBaseBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final TextView labelText;

  protected ConstraintTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelText = labelText;
  }
}
