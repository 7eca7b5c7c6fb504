/*
 * Holds typed references for the pass bottom sheet. These include plain views (a Compose host,
 * close and promo images, a list, two containers) and three nested bindings for included layouts:
 * the buy-pass section, the payment details tab and the coupon row. The constructor only stores
 * what a subclass passes. The nested bindings must also be driven by that subclass.
 */
package pass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payment.databinding.PaymentInfoBaseBinding;

public abstract class TbPassBottomSheetBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view. Its views are reached through its own fields.
   */
  public final BuyPassLayoutBinding buyPassLayout;

  public final LinearLayout clFullDetailsCategoryContainer;

  public final ComposeView composeView;

  public final ImageView crossImage;

  public final ImageView globalPassPromoBanner;

  /**
   * Binding of the included payment details layout, declared in another package.
   */
  public final PaymentInfoBaseBinding includeDetailsTab;

  public final CouponApplyBinding includeTvCouponCode;

  public final LinearLayout llParentContainer;

  public final RecyclerView tbPassContainerRv;

  /**
   * The parameter order differs from the field order: the buy-pass binding comes first and the
   * list last. A subclass must pass its slots in exactly this order.
   */
  protected TbPassBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BuyPassLayoutBinding buyPassLayout, ComposeView composeView, ImageView crossImage,
      ImageView globalPassPromoBanner, PaymentInfoBaseBinding includeDetailsTab,
      LinearLayout clFullDetailsCategoryContainer, CouponApplyBinding includeTvCouponCode,
      LinearLayout llParentContainer, RecyclerView tbPassContainerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyPassLayout = buyPassLayout;
    this.clFullDetailsCategoryContainer = clFullDetailsCategoryContainer;
    this.composeView = composeView;
    this.crossImage = crossImage;
    this.globalPassPromoBanner = globalPassPromoBanner;
    this.includeDetailsTab = includeDetailsTab;
    this.includeTvCouponCode = includeTvCouponCode;
    this.llParentContainer = llParentContainer;
    this.tbPassContainerRv = tbPassContainerRv;
  }
}
