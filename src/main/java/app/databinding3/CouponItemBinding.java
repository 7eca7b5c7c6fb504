/*
 * Declares two bindable variables, a coupon item and a click listener. The getters return the
 * stored fields. The abstract setters accept null and leave storing each value to a subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.viewType.CouponItem;

import coupon.CouponClickListener;

public abstract class CouponItemBinding extends ViewDataBinding {

    @Bindable
    protected CouponItem mCoupon;
    public CouponItem getCoupon() { return mCoupon; }
    @Bindable
    protected CouponClickListener mCouponListener;
    public CouponClickListener getCouponListener() { return mCouponListener; }

    protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Both setters are abstract, so this class never writes mCouponListener or mCoupon itself.
     */
    public abstract void setCouponListener(@Nullable CouponClickListener couponClickListener);

    public abstract void setCoupon(@Nullable CouponItem coupon);

}
