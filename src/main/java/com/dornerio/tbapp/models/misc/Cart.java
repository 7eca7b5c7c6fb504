/*
 * Models a cart as an array of product entries plus an optional coupon, with constants for the add
 * and remove actions.
 */
package com.dornerio.tbapp.models.misc;

public class Cart {
    public static final String CART_ADD = "add";
    public static final String CART_REMOVE = "remove";

    public CartProduct[] products;
    public CartCoupon coupon;

    public static class CartCoupon {
        public String code;
        public int discountValue;
    }

    public static class CartProduct {
        public String pid;
        public Course [] courses;
        public TestSpecificExam[] specificExams;
        public String title;
        public String buttonText;
        public int cost;
        public String pageName;
        public String task;
        public String [] products;
        public String [] tests;
        /**
         * These three fields are private and have no accessors here, so only reflection can fill
         * or read them from outside.
         */
        private String type;
        private long validity;
        private String[] exams;
    }
}
