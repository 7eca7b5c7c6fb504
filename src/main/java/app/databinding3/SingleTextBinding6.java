/*
 * Abstract binding base exposing a single TextView as a public final field, stored by the
 * protected constructor after ViewDataBinding is initialised.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected SingleTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
