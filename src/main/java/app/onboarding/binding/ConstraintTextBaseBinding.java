/*
 * Holds final references to a background view and a subtitle text view, set once by a subclass
 * constructor right after the base binding is built.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of a subtitle over a background view.
 */
public abstract class ConstraintTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView subtitle;

  /**
   * _localFieldCount goes to the base as the number of observable slots; the shown subclass passes
   * 0.
   */
  protected ConstraintTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.subtitle = subtitle;
  }
}
