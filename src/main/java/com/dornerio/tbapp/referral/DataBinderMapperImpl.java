/*
 * Maps an inflated view's layout resource id to the generated binding class for that layout, after
 * checking that the root view's tag matches the expected tag. Two tables work together.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local constant for the switch in
 * getDataBinder. InnerLayoutIdLookup turns a tag string back into a resource id for getLayoutId. A
 * layout from outside this module gives null or 0, so the data-binding framework can try the
 * mappers listed by collectDependencies. Adding a layout means adding a constant, an entry in both
 * tables and a switch case.
 */
package com.dornerio.tbapp.referral;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import referralbinding.ReferralCouponBindingImpl;
import referralbinding.ReferralTermsBindingImpl;
import referralbinding.ReferralTermsListBindingImpl;
import referralbinding.TermAndConditionBottomsheetBindingImpl;
import app.bindings.ReferAndEarnInvitedPopupBindingImpl;

/**
 * Mapper of the referral module's data-binding layouts; the library adapters' mapper is its one
 * dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
     * mean "not a layout of this module".
     */
    private static final int LAYOUT_REFERRALCOUPONEXPIRES = 1;

    private static final int LAYOUT_ITEMDETAILSTERMSCONDITIONSREFERRALCARD = 2;

    private static final int LAYOUT_REFERANDEARNINVITEDPOPUP = 3;

    private static final int LAYOUT_TERMANDCONDITIONBOTTOMSHEET = 4;

    private static final int LAYOUT_LAYOUTREFERRALTERMSLIST = 5;

    /**
     * Its initial capacity of 5 matches the five layouts registered below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        // The keys are R.layout resource ids and the values are the local constants the switch
        // uses.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_coupon_expires, LAYOUT_REFERRALCOUPONEXPIRES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_terms_conditions_referral_card, LAYOUT_ITEMDETAILSTERMSCONDITIONSREFERRALCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refer_and_earn_invited_popup, LAYOUT_REFERANDEARNINVITEDPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.term_and_condition_bottomsheet, LAYOUT_TERMANDCONDITIONBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_referral_terms_list, LAYOUT_LAYOUTREFERRALTERMSLIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown resource id reads as 0, skips the whole switch and ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view inflated without its data-binding layout has no tag on its root, so building
            // a binding from it fails straight away.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_REFERRALCOUPONEXPIRES: {
                    // Each case accepts only the exact tag of its own layout; any other tag throws
                    // rather than binding the wrong class.
                    if ("layout/referral_coupon_expires_0".equals(tag)) {
                        return new ReferralCouponBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for referral_coupon_expires is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMDETAILSTERMSCONDITIONSREFERRALCARD: {
                    if ("layout/item_details_terms_conditions_referral_card_0".equals(tag)) {
                        return new ReferralTermsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_details_terms_conditions_referral_card is invalid. Received: " + tag);
                }
                case LAYOUT_REFERANDEARNINVITEDPOPUP: {
                    if ("layout/refer_and_earn_invited_popup_0".equals(tag)) {
                        return new ReferAndEarnInvitedPopupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for refer_and_earn_invited_popup is invalid. Received: " + tag);
                }
                case LAYOUT_TERMANDCONDITIONBOTTOMSHEET: {
                    if ("layout/term_and_condition_bottomsheet_0".equals(tag)) {
                        return new TermAndConditionBottomsheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for term_and_condition_bottomsheet is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTREFERRALTERMSLIST: {
                    if ("layout/layout_referral_terms_list_0".equals(tag)) {
                        return new ReferralTermsListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_referral_terms_list is invalid. Received: " + tag);
                }
            }
        }
        // Returning null instead of throwing lets the framework ask the dependency mappers about
        // this layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This mapper never builds a binding from several root views; it always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, like a tag with no entry in the table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A tag missing from the table unboxes to 0, which tells the caller that this module has
        // no such layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the default id 0 ("_all") is registered for this module.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // It lists one dependency, the library adapters' mapper, which the framework also consults
        // for layouts missing here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * This nested holder class is initialized, and its map filled, only when getLayoutId first
     * reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * It holds the same five layouts as the static block above, keyed by tag instead of by
         * resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/referral_coupon_expires_0", R.layout.referral_coupon_expires);
            sKeys.put("layout/item_details_terms_conditions_referral_card_0", R.layout.item_details_terms_conditions_referral_card);
            sKeys.put("layout/refer_and_earn_invited_popup_0", R.layout.refer_and_earn_invited_popup);
            sKeys.put("layout/term_and_condition_bottomsheet_0", R.layout.term_and_condition_bottomsheet);
            sKeys.put("layout/layout_referral_terms_list_0", R.layout.layout_referral_terms_list);
        }
    }
}
