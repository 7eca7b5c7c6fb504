/*
 * Base binding for a layout whose only referenced child is a MaterialButton. The constructor sets
 * up ViewDataBinding and keeps the button in a public final field.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class StartLearningBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton startLearningBtn;

  protected StartLearningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton startLearningBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLearningBtn = startLearningBtn;
  }
}
