/*
 * Carries two variables, a TestPassCouponItem and a CouponActionListener, and has no view fields.
 * The getters return the stored values and the setters are left abstract.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.mockTest.TestPassCouponItem;

import app.pass.CouponActionListener;

public abstract class TestPassCouponBinding extends ViewDataBinding {
    /**
     * Typed as a CouponActionListener despite its name, and null until assigned.
     */
    protected app.pass.CouponActionListener mPassData;
    public app.pass.CouponActionListener getPassData() { return mPassData; }
    protected com.dornerio.tbapp.models.mockTest.TestPassCouponItem mCoupon;
    public com.dornerio.tbapp.models.mockTest.TestPassCouponItem getCoupon() { return mCoupon; }

    protected TestPassCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only forwards to ViewDataBinding, since there are no views to keep.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCoupon(TestPassCouponItem Coupon);

    public abstract void setPassData(CouponActionListener PassData);

}
