/*
 * Abstract binding base holding one final TextView, viewAllTv, set once through the protected
 * constructor by a subclass that finds it.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAllBinding extends ViewDataBinding {
  public final TextView viewAllTv;

  protected ViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView viewAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllTv = viewAllTv;
  }
}
