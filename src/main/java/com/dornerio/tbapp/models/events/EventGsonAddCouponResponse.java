/*
 * Coupon response with success, message and discount data; neither constructor sets data, and the
 * one-argument form always marks failure.
 */
package com.dornerio.tbapp.models.events;

public class EventGsonAddCouponResponse {
    public DataHolder data;
    public String message;
    public boolean success;

    public class DataHolder {
        public String[] applicableOn;
        public int discount;
    }

    public EventGsonAddCouponResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public EventGsonAddCouponResponse(String message) {
        this.success = false;
        this.message = message;
    }
}
