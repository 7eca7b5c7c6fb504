/*
 * Gathers the values of a completed purchase: the transaction and coupon, the amount and currency,
 * the product, the payment kind and screen, and a nested PaymentEventAttributes for how the
 * payment was made. Every text field starts empty, the amount starts at 0.0, and the nested
 * payment object starts as null until its setter is called. Each accessor pair reads or writes one
 * field directly. The one extra is isEcard, which returns the same field as getEcard.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes;

import androidx.annotation.Keep;

/**
 * What a completed purchase reports to analytics (PurchasedEvent2): ids, amounts, payment details and the screen.
 */
@Keep
public class PurchasedEventAttributes {

    private String transID = "";
    private String coupon = "";
    private String currency = "";
    /**
     * A double rather than a string, unlike the text amounts in other attribute classes. It stays
     * 0.0 until set, and any double passed in, including a negative value or NaN, is kept without
     * rounding.
     */
    private double finalAmount;
    private String productCategory = "";
    private String paymentCategory = "";
    /**
     * This is the only field with no default, so getPaymentEventAttributes returns null until a
     * value is set. Anything that reads the card or medium fields through it must handle that
     * case.
     */
    private PaymentEventAttributes paymentEventAttributes;
    private String screen = "";
    private String paymentType = "";
    private String tabName = "";
    private String appId = "";
    private String productID = "";
    private String productName = "";
    private String subscriptionType = "";
    /**
     * Kept as a String, not a boolean. Both getEcard and isEcard return this one field, so the two
     * always agree, and both read back empty until setEcard is called.
     */
    private String ecard = "";
    private String productType = "";

    public String getTransID() {
        return transID;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public PaymentEventAttributes getPaymentEventAttributes() {
        return paymentEventAttributes;
    }

    /**
     * Stores the reference it is given. Changes made later to that PaymentEventAttributes object
     * are therefore visible through this purchase object as well.
     */
    public void setPaymentEventAttributes(PaymentEventAttributes paymentEventAttributes) {
        this.paymentEventAttributes = paymentEventAttributes;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getEcard() {
        return ecard;
    }

    public void setEcard(String ecard) {
        this.ecard = ecard;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /** Whether the purchase was paid with an e-card ("true"/"false"), as set by setEcard. */
    public String isEcard() {
        // The same value getEcard returns. Because the return type is String, callers cannot test
        // it directly as a condition and must compare its text.
        return ecard;
    }

}
