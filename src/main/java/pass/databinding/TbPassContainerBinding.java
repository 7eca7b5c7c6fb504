/*
 * Holds typed references for the pass container screen. These include images, three Compose hosts,
 * a hidden `ConstraintLayout`, an advice list, a trial text, a container for the coupon row, and
 * four nested bindings for included layouts: buy pass, price tabs, an image card and a coupon row.
 * The constructor only stores the references a subclass supplies.
 */
package pass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payment.databinding.ImageCardBaseBinding;

public abstract class TbPassContainerBinding extends ViewDataBinding {
  public final RecyclerView adviceRv;

  public final ImageView backImg;

  public final BuyPassLayoutBinding buyPassLayout;

  public final ComposeView couponApplyCompose;

  public final ImageView crossImage;

  public final ImageView downloadImage;

  public final ComposeView fixedButtonCompose;

  public final ConstraintLayout hiddenLayout;

  /**
   * A nested binding for the price tab layout, reached through its own fields.
   */
  public final PassPriceTabLayoutBinding passPriceTabLayout;

  public final ComposeView passRemoveCompose;

  /**
   * A nested image-card binding from the payment package. Despite the shared prefix, it is a
   * different type from `passRemoveContainer1`.
   */
  public final ImageCardBaseBinding passRemoveContainer;

  /**
   * A nested coupon-row binding. It sits inside the layout held by
   * `passRemoveContainer1Container`.
   */
  public final CouponApplyBinding passRemoveContainer1;

  public final LinearLayout passRemoveContainer1Container;

  public final TextView tvTrialFlipBook;

  /**
   * The parameters start with the coupon Compose view and end with the advice list, unlike the
   * alphabetical field order. A subclass must follow this parameter order when passing its views.
   */
  protected TbPassContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView couponApplyCompose, ImageView backImg, BuyPassLayoutBinding buyPassLayout,
      ComposeView fixedButtonCompose, ImageView crossImage, ImageView downloadImage,
      ComposeView passRemoveCompose, ConstraintLayout hiddenLayout,
      PassPriceTabLayoutBinding passPriceTabLayout, ImageCardBaseBinding passRemoveContainer,
      CouponApplyBinding passRemoveContainer1, LinearLayout passRemoveContainer1Container,
      TextView tvTrialFlipBook, RecyclerView adviceRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceRv = adviceRv;
    this.backImg = backImg;
    this.buyPassLayout = buyPassLayout;
    this.couponApplyCompose = couponApplyCompose;
    this.crossImage = crossImage;
    this.downloadImage = downloadImage;
    this.fixedButtonCompose = fixedButtonCompose;
    this.hiddenLayout = hiddenLayout;
    this.passPriceTabLayout = passPriceTabLayout;
    this.passRemoveCompose = passRemoveCompose;
    this.passRemoveContainer = passRemoveContainer;
    this.passRemoveContainer1 = passRemoveContainer1;
    this.passRemoveContainer1Container = passRemoveContainer1Container;
    this.tvTrialFlipBook = tvTrialFlipBook;
  }
}
