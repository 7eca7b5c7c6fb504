/*
 * Stores the views of a referral card layout, from the strip with its gift icon to the coupon
 * buttons and invite row, as public final fields. A subclass passes all fifteen views to the
 * protected constructor in one fixed order; it first hands the component, root and observed-field
 * count to ViewDataBinding and then assigns each field once. The root itself is not among them,
 * and ReferralEarnItemBinding keeps it in its own field.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralEarnBindingBase extends ViewDataBinding {

    public final ImageView backArrow;
    public final ConstraintLayout bottomCardLayout;
    public final ConstraintLayout buttonsCardLayout;
    /**
     * The copied and shown coupon buttons are separate views; ReferralEarnItemBinding maps the
     * copied one from index 14 and the shown one from 13.
     */
    public final Button copiedCouponButton;
    public final Button shownCouponButton;
    public final TextView courseTitleText;
    public final LinearLayout inviteFriendsLayout;
    public final TextView mainHeadingText;
    public final ConstraintLayout stripLayout;
    public final TextView referEarnText;
    public final LinearLayout referralItemRoot;
    public final ImageView referralIcon;
    public final ImageView giftBoxIcon;
    public final TextView studentsEarnedText;
    /**
     * Typed as plain View, so any view class is accepted for the divider.
     */
    public final View verticalDivider;

    protected ReferralEarnBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView backArrow, final ConstraintLayout bottomCardLayout, final ConstraintLayout buttonsCardLayout, final Button copiedCouponButton
        , final Button shownCouponButton, final TextView courseTitleText, final LinearLayout inviteFriendsLayout
        , final TextView mainHeadingText, final ConstraintLayout stripLayout, final TextView referEarnText
        , final LinearLayout referralItemRoot, final ImageView referralIcon, final ImageView giftBoxIcon
        , final TextView studentsEarnedText, final View verticalDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.bottomCardLayout = bottomCardLayout;
        this.buttonsCardLayout = buttonsCardLayout;
        this.copiedCouponButton = copiedCouponButton;
        this.shownCouponButton = shownCouponButton;
        this.courseTitleText = courseTitleText;
        this.inviteFriendsLayout = inviteFriendsLayout;
        this.mainHeadingText = mainHeadingText;
        this.stripLayout = stripLayout;
        this.referEarnText = referEarnText;
        this.referralItemRoot = referralItemRoot;
        this.referralIcon = referralIcon;
        this.giftBoxIcon = giftBoxIcon;
        this.studentsEarnedText = studentsEarnedText;
        this.verticalDivider = verticalDivider;
    }
}
