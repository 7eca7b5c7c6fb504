/*
 * Holds the one text view of a terms item, set once by the subclass from its mapped view tree, so
 * callers reach it without a lookup.
 */
package referralbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_details_terms_conditions_referral_card: one term's text.
 */
public abstract class ReferralTermsBinding extends ViewDataBinding {
    public final TextView termsText;

    protected ReferralTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsText = termsText;
    }
}
