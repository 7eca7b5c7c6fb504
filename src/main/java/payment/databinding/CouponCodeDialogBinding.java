/*
 * Declares the fields of the layout R.layout.dilaog_coupon_code: a MaterialButton, a
 * TextInputLayout, an AppCompatEditText and a TextView. It also provides static factories that
 * inflate the layout and return its binding.
 */
package payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerio.tbapp.payment.R;

public abstract class CouponCodeDialogBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final TextInputLayout inputLayout;

  public final AppCompatEditText couponInput;

  public final TextView messageText;

  protected CouponCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextInputLayout inputLayout, AppCompatEditText couponInput,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputLayout = inputLayout;
    this.couponInput = couponInput;
    this.messageText = messageText;
  }

  public static CouponCodeDialogBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload, passing the default component set through
    // DataBindingUtil. That component is null if none was ever set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static CouponCodeDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself. The cast succeeds only if the binding created for this layout is a
    // CouponCodeDialogBinding or one of its subclasses.
    return (CouponCodeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dilaog_coupon_code, null, false, component);
  }
}
