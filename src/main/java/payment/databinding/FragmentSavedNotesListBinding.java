/*
 * Abstract holder for the ten views of the dynamic coupon bottom sheet layout, exposed as public
 * final fields, plus static factories that inflate that layout and return its binding.
 * inflate(inflater) uses the default binding component. Both overloads inflate with no parent and
 * without attaching, so the caller must add the returned root view to a container itself.
 */
package payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.payment.R;

public abstract class FragmentSavedNotesListBinding extends ViewDataBinding {
  public final TextView applyTv;

  public final TextView availableCouponTv;

  public final ImageView backIv;

  public final EditText couponCodeEt;

  public final RecyclerView couponListRv;

  public final View couponTopDivider;

  public final TextView errorTv;

  public final ImageView noOfferImg;

  public final TextView noOfferText;

  public final ProgressBar progressbar;

  /**
   * Stores each view as passed; which view ends up in which field depends on the subclass reading
   * its slots in this parameter order.
   */
  protected FragmentSavedNotesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyTv, TextView availableCouponTv, ImageView backIv, EditText couponCodeEt,
      RecyclerView couponListRv, View couponTopDivider, TextView errorTv, ImageView noOfferImg,
      TextView noOfferText, ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTv = applyTv;
    this.availableCouponTv = availableCouponTv;
    this.backIv = backIv;
    this.couponCodeEt = couponCodeEt;
    this.couponListRv = couponListRv;
    this.couponTopDivider = couponTopDivider;
    this.errorTv = errorTv;
    this.noOfferImg = noOfferImg;
    this.noOfferText = noOfferText;
    this.progressbar = progressbar;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default component
   * has been set.
   */
  public static FragmentSavedNotesListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedNotesListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Because the parent is null, layout parameters on the layout's root are not resolved against
    // any container.
    return ViewDataBinding.<FragmentSavedNotesListBinding>inflateInternal(inflater, R.layout.dynamic_coupon_bottomsheet, null, false, component);
  }
}
