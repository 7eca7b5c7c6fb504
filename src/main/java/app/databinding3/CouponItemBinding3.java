/*
 * Abstract binding for a coupon row: it exposes a container, title, subtitle, icon and price
 * views, and holds a CouponItem and a CouponClickListener in protected fields. Both setters are
 * abstract, so the subclass decides how values are stored and rebound.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.viewType.CouponItem;

import coupon.CouponClickListener;

public abstract class CouponItemBinding3 extends ViewDataBinding {
    
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView icon;
    public final TextView priceText;
    protected CouponClickListener couponHandler;
    protected CouponItem mCoupon;
    /**
     * Reads the protected field directly; it is null until a subclass assigns it.
     */
    public CouponItem getCoupon() { return mCoupon; }
    
    protected CouponItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView titleText, TextView subtitleText, ImageView icon, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.priceText = priceText;
    }
    
    /**
     * Setter for the click listener; its body lives in the subclass, so any rebind it triggers is
     * defined there.
     */
    public abstract void setCardData(CouponClickListener couponClickListener);
    public abstract void setCoupon(CouponItem couponItem);
}
