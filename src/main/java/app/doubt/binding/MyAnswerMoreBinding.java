/*
 * Abstract data-binding holder with a single public text view field, set once by the subclass
 * constructor.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MyAnswerMoreBinding extends ViewDataBinding {
  public final TextView myAnswerMoreText;

  protected MyAnswerMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView myAnswerMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myAnswerMoreText = myAnswerMoreText;
  }
}
