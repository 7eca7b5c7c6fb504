/*
 * Carries tests, categories, products, a live promotion, coins and time values, and the
 * message-only constructor marks the event failed.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.misc.ProductsPromotion;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestCategory;

import java.util.Date;

public class EventGsonTestPromotionsResponse extends EventSuccessSimpleGson {
    public DataHolder data;

    public EventGsonTestPromotionsResponse(String message) {
        super(false, message);
    }

    /**
     * As a static nested class, it can be created without an enclosing response instance.
     */
    public static class DataHolder {
        public Test[] tests;
        public TestCategory[] categories;
        public ProductBundle[] products;
        public ProductsPromotion live_promotion;
        public int coins;
        public long current_time;
        public String live_test_end_time;

        /**
         * Converts the live_test_end_time string to a Date through AppUtils.parseServerTime.
         */
        public Date getResultsOutTime() {
            return AppUtils.parseServerTime(live_test_end_time);
        }
    }
}
