/*
 * Base binding exposing an option ConstraintLayout, a select icon and four texts as public final
 * fields. Each is assigned once from the views the subclass constructor passes, and the local
 * field count is handed on to ViewDataBinding.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PayInPartsOptionBindingBase extends ViewDataBinding {
  public final TextView payInText;

  public final ConstraintLayout optionLayout;

  public final TextView instalmentRateText;

  public final TextView priceText;

  public final ImageView selectOptionIcon;

  public final TextView frequencyText;

  /**
   * The fields are final and set only here, so a view cannot be swapped after construction.
   */
  protected PayInPartsOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payInText, ConstraintLayout optionLayout, TextView instalmentRateText,
      TextView priceText, ImageView selectOptionIcon, TextView frequencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payInText = payInText;
    this.optionLayout = optionLayout;
    this.instalmentRateText = instalmentRateText;
    this.priceText = priceText;
    this.selectOptionIcon = selectOptionIcon;
    this.frequencyText = frequencyText;
  }
}
