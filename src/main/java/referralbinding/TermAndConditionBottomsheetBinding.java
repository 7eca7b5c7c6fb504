/*
 * Exposes the bottom sheet's contents as final fields set once by the subclass: six views of the
 * referral info block, plus the included terms list as its own binding. The base ViewDataBinding
 * keeps the root and the observed-field count.
 */
package referralbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout term_and_condition_bottomsheet: the referral info block (title, two
 * description lines, the terms link and the share button) and the included terms list.
 */
public abstract class TermAndConditionBottomsheetBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; the list, hide label and invite image are reached
     * through its fields.
     */
    public final ReferralTermsListBinding termAndConditionRecyclerDataView;

    /**
     * Declared as a plain View; the subclass passes it a ConstraintLayout.
     */
    public final View referralInfoLayout;

    public final TextView titleTV;

    public final TextView descriptionOneTV;

    public final TextView descriptionTwoTV;

    public final TextView viewTermsTVCTA;

    public final ImageView ctaIV;

    protected TermAndConditionBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ReferralTermsListBinding termAndConditionRecyclerDataView, View referralInfoLayout,
            TextView titleTV, TextView descriptionOneTV, TextView descriptionTwoTV,
            TextView viewTermsTVCTA, ImageView ctaIV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termAndConditionRecyclerDataView = termAndConditionRecyclerDataView;
        this.referralInfoLayout = referralInfoLayout;
        this.titleTV = titleTV;
        this.descriptionOneTV = descriptionOneTV;
        this.descriptionTwoTV = descriptionTwoTV;
        this.viewTermsTVCTA = viewTermsTVCTA;
        this.ctaIV = ctaIV;
    }
}
