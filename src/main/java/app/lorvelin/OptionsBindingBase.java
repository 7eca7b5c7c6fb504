/*
 * Holds a question TextView and a RecyclerView of options as final public fields, assigned after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.lorvelin;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OptionsBindingBase extends ViewDataBinding {
  public final RecyclerView optionsList;

  public final TextView questionText;

  protected OptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionsList, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsList = optionsList;
    this.questionText = questionText;
  }
}
