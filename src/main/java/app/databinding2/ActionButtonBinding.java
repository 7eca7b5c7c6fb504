/*
 * Base binding holding a single MaterialButton; a subclass finds the button in its layout and
 * passes it in with the local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
  

  // views/data
  public final MaterialButton button;
  protected ActionButtonBinding(final Object bindingComponent, View root, int localFieldCount
 , MaterialButton button
) {
    super(bindingComponent, root, localFieldCount);

 this.button = button;
  

  }
}
