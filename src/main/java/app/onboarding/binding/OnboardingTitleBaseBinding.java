/*
 * Holds one final TextView reference, titleTv, which a subclass constructor sets after the parent
 * ViewDataBinding is built.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingTitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  protected OnboardingTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }
}
