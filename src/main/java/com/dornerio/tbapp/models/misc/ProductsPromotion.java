/*
 * Promotion offer from the server, listing the tests and products it targets, each with its own
 * discount rule.
 */
package com.dornerio.tbapp.models.misc;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

import java.util.Date;

public class ProductsPromotion {

    public String _id;
    public String type;
    public String description;
    public String title;
    public String expiresOn;
    public String testId;
    public PromotionItem[] tests;
    public PromotionItem[] products;

    private static final String DISCOUNT_TYPE_CASH = "cash";
    private static final String DISCOUNT_TYPE_PERCENTAGE = "percent";

    public Date getExpiryDate() {
        return AppUtils.parseServerTime(expiresOn);
    }

    public static class PromotionItem {
        public String discType;
        public int discount;
        public String pid;
        public boolean recommended;
        public int order;

        /**
         * An empty discType returns the price unchanged, and an unrecognised type subtracts
         * nothing. Example: price 499 at 10 percent is 499 − 49.9 = 449.1, rounded to 449; a cash
         * discount of 100 gives 399.
         */
        public int getDiscountedPrice(int price) {
            if (TextUtils.isEmpty(discType))
                return price;
            float discountPer = 0;
            if (discType.equals(DISCOUNT_TYPE_PERCENTAGE)) {
                discountPer = price * discount / 100F;
            }
            if (discType.equals(DISCOUNT_TYPE_CASH)) {
                discountPer = discount;
            }

            return Math.round(price - discountPer);
        }

    }
}
