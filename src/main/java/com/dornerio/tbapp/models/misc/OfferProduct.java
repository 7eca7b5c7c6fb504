/*
 * Bundle offered with a coupon: applyCoupon lowers the inherited cost by the coupon's discount and
 * sets a savings label from oldCost minus the new cost.
 */
package com.dornerio.tbapp.models.misc;

import android.content.Context;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.resource_module.R;

import java.util.Date;

public class OfferProduct extends ProductBundle{
    public OfferCoupon offerCoupon;

    /**
     * A cash coupon takes off its value directly; a percent coupon takes that percent of cost, so
     * cost 500 at 20 gives 100. Any other type gives 0.
     */
    private float getDiscountAmount(){
        if(offerCoupon.discountType.equals(OfferCoupon.DISCOUNT_TYPE_CASH)){
            return offerCoupon.discountValue;
        }
        else if(offerCoupon.discountType.equals(OfferCoupon.DISCOUNT_TYPE_PERCENTAGE)){
            return cost*offerCoupon.discountValue/100;
        }
        return 0;
    }

    private boolean isValidClient(){
        return offerCoupon.isValidClient();
    }

    public void applyCoupon(Context context){
        if(!isValidClient()) return;
        float discount = getDiscountAmount();
        // Rounded to a whole number; calling applyCoupon again discounts the already reduced cost.
        cost = Math.round(cost-discount);
        discountText = context.getString(R.string.save_rupee) + (oldCost-cost);
    }

    public void disableRecommendation(){
        isRecommended = false;
    }

    public static class OfferCoupon{
        public static final String DISCOUNT_TYPE_PERCENTAGE = "percent";
        public static final String DISCOUNT_TYPE_CASH ="cash";
        public String discountType;
        public float discountValue;
        public String expiresOn;
        public String client;
        public String code;



        public boolean isValidClient(){
            return true;
        }


        public Date expiresOnDate(){
            return AppUtils.parseServerTime(expiresOn);
        }
    }
}
