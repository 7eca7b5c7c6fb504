/*
 * Abstract binding that exposes a list view and a divider view as public final references.
 * CouponListBindingImpl fills both from its mapped view array, and neither can be reassigned
 * afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CouponListBinding extends ViewDataBinding {
  public final RecyclerView couponListRv;

  public final View divider;

  protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponListRv, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponListRv = couponListRv;
    this.divider = divider;
  }
}
