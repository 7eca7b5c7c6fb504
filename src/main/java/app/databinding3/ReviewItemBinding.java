/*
 * Holds a review row's three texts, a separator and an included layout's binding as final fields,
 * set once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewItemBinding extends ViewDataBinding {
  protected ReviewItemBinding(Object component, View root, int flags,
                               SingleTextBinding5 included, TextView text1, TextView text2,
                               View separator, TextView text3) {
    super(component, root, flags);
    this.includedLayout = included; this.text1 = text1; this.text2 = text2;
    this.separator = separator; this.text3 = text3;
  }

  /**
   * The included argument is stored under the name includedLayout, and it is a binding, not a
   * view.
   */
  public final SingleTextBinding5 includedLayout;
  public final TextView text1;
  public final TextView text2;
  public final View separator;
  public final TextView text3;
}
