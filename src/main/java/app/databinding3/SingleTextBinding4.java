/*
 * Abstract holder for a layout with one TextView; the constructor forwards the binding component,
 * root and field count to ViewDataBinding and stores the label.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  public final TextView label;

  protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
