/*
 * Holds the single SwitchCompat of a toggle layout as a final field that a concrete binding's
 * constructor sets once, passing its other arguments on to ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBaseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat toggleSwitch;

  protected ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
  }

}
