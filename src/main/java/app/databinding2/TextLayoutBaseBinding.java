/*
 * Abstract data-binding base that holds a TextView and a ConstraintLayout root. A subclass
 * constructor passes both in, and they are exposed as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBaseBinding extends ViewDataBinding {
  protected TextLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  public final TextView titleView;
  public final ConstraintLayout rootLayout;
}
