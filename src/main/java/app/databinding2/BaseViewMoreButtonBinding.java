/*
 * Exposes a single MaterialButton; a subclass supplies it once through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseViewMoreButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  protected BaseViewMoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

}
