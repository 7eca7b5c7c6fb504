/*
 * Holds typed references to the views of the buy-pass layout: a container, the buy button, an
 * icon, an information text and a referral strip. The class declares no bindable variables, and
 * its constructor only stores the views a subclass passes in.
 */
package pass.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BuyPassLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout buyPassCL;

  public final Button buyPassTv;

  public final ImageView iconIv;

  public final TextView informationTv;

  public final ConstraintLayout referralStripLayout;

  /**
   * The parameter order here is the contract a subclass must follow. It differs from the order in
   * which the fields are declared.
   */
  protected BuyPassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buyPassCL, Button buyPassTv, ImageView iconIv, TextView informationTv,
      ConstraintLayout referralStripLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyPassCL = buyPassCL;
    this.buyPassTv = buyPassTv;
    this.iconIv = iconIv;
    this.informationTv = informationTv;
    this.referralStripLayout = referralStripLayout;
  }
}
