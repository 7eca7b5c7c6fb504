/*
 * Payment details, Serializable so the whole object, string arrays included, can be written with
 * Java serialization.
 */
package com.dornerio.tbapp.models.misc;

import java.io.Serializable;

public class TbPaymentObject implements Serializable {
    public String[] products;
    public String[] tests;
    public int coinsUsed;

    public String transaction;
    public String productNamesString;
    public String productIdString;
    public String couponCode;
    public String name;
    public String groupPurchaseInfo;
    public String liveTestId;
}
