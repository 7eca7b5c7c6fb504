/*
 * Holds a single title TextView as a public final field, set once by the protected constructor
 * from the view a subclass has mapped.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
public final TextView titleText;
protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
