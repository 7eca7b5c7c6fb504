package com.dornerio.tbapp.models.events;

/**
 * The receipt of one transaction (GET /transactions/{id}); its data, the payment log, is posted
 * on the event bus for the receipt screen.
 */
public class EventTransactionReceiptDetails {
    public boolean success;
    public PaymentLog data;

    /** One payment: what was bought, what it cost, and the coins, coupon and GST applied. */
    public static class PaymentLog {
        public String _id;
        public String status;
        public String createdOn;
        public int cost;
        public TransactionBundles[] bundles;
        public GSTData gstData;
        public Coins coins;
        public Coupons coupons;

        public static class GSTData {
            public double courseGST;
            public double passGST;
        }

        public static class TransactionBundles {
            public String name;
            public String type;
            public int cost;
            public int quantity;
            public int groupPurchaseDiscount;
            public String[] tests;
            public boolean isGroupPurchase;
        }

        public static class Coins {
            public int expensed;
        }

        public static class Coupons {
            public int amount;
            public String coupon_code;
        }
    }
}
