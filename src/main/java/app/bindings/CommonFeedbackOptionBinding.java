/*
 * Declares the views of the invited popup layout as public final fields, filled once by the
 * constructor that a concrete binding calls with the views it found in the inflated layout. The
 * binding logic itself is left to the subclass.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout refer_and_earn_invited_popup: the greeting, the gift line, the coupon
 * text and the popup's two buttons.
 */
public abstract class CommonFeedbackOptionBinding extends ViewDataBinding {
    public final TextView hiStudentText;

    public final TextView giftCouponText;

    public final TextView couponCodeText;

    public final Button actionButton;

    public final ImageView closeButton;

    protected CommonFeedbackOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hiStudentText, TextView giftCouponText, TextView couponCodeText,
            Button actionButton, ImageView closeButton) {
        // The component, root and local field count go to ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.hiStudentText = hiStudentText;
        this.giftCouponText = giftCouponText;
        this.couponCodeText = couponCodeText;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }
}
