/*
 * Exposes the terms list, its hide label and the invite image as final fields. The subclass
 * constructor passes them from the mapped view tree, together with the root and the observed-field
 * count, which go to ViewDataBinding.
 */
package referralbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout layout_referral_terms_list: the terms list, its hide action and the
 * invite share button.
 */
public abstract class ReferralTermsListBinding extends ViewDataBinding {
    public final RecyclerView tncRecyclerView;

    public final TextView hideButtonCTATV;

    public final ImageView ctaInviteIV;

    protected ReferralTermsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView tncRecyclerView, TextView hideButtonCTATV, ImageView ctaInviteIV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tncRecyclerView = tncRecyclerView;
        this.hideButtonCTATV = hideButtonCTATV;
        this.ctaInviteIV = ctaInviteIV;
    }
}
