/*
 * Gives typed access to the two text views of a time-divider row. The root is held only by the
 * concrete subclass.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerTimeBaseBinding extends ViewDataBinding {
  public final TextView divider;

  public final TextView timeTv;

  protected DividerTimeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView divider, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.timeTv = timeTv;
  }
}
