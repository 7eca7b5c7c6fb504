/*
 * Plain purchase record with test ids, source and transaction, and nested products of the same
 * shape.
 */
package com.dornerio.tbapp.models.misc;

public class PurchasedProduct {
    public String[] tests;
    public String addedOn;
    public String source;
    public String sourceId;
    public String txn_id;
    public String pid;
    public String type;
    public PurchasedProduct[] products;
}
