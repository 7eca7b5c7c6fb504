/*
 * Abstract holder for the six views of a pay-in-parts option row, exposed as public final fields:
 * the row container, a selection image, and texts for the label, instalment rate, price and
 * frequency. A subclass resolves the views from the inflated layout and passes them in here,
 * together with the root and the local field count.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PayInPartsOptionBinding2 extends ViewDataBinding {
  public final TextView frequencyTv;

  public final androidx.constraintlayout.widget.ConstraintLayout payInPartsOptionCl;

  public final TextView payInTv;

  public final TextView priceTv;

  public final ImageView selectOptionIv;

  public final TextView tvInstalmentRate;

  /**
   * Parameters are in alphabetical field order, which a subclass must follow even though it reads
   * its slots in a different order.
   */
  protected PayInPartsOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView frequencyTv, androidx.constraintlayout.widget.ConstraintLayout payInPartsOptionCl,
      TextView payInTv, TextView priceTv, ImageView selectOptionIv, TextView tvInstalmentRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frequencyTv = frequencyTv;
    this.payInPartsOptionCl = payInPartsOptionCl;
    this.payInTv = payInTv;
    this.priceTv = priceTv;
    this.selectOptionIv = selectOptionIv;
    this.tvInstalmentRate = tvInstalmentRate;
  }
}
