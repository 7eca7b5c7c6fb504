/*
 * Holds final references to a close icon, a title text and a continue button, which a subclass
 * finds in an inflated layout and hands over once.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContinueButtonBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Views arrive in the order close, title, button, which differs from the field order above.
   */
  protected ContinueButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, TextView titleTv, Button continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.titleTv = titleTv;
    this.continueBtn = continueBtn;
  }
}
