/*
 * Abstract holder for a layout with a MaterialButton and a TextView; the constructor forwards the
 * binding component, root and field count to ViewDataBinding and stores both views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final TextView label;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.label = label;
  }
}
