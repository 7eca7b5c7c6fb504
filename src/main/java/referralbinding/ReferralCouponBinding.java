package referralbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout referral_coupon_expires: the coupon's expiry text and its action button.
 */
public abstract class ReferralCouponBinding extends ViewDataBinding {
    public final Button actionButton;

    public final TextView expiresText;

    protected ReferralCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView expiresText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.expiresText = expiresText;
    }
}
