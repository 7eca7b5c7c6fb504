/*
 * A purchased product bundle with its transaction id and tests, which can nest further bundles in
 * products.
 */
package com.dornerio.tbapp.models.misc;

public class MyProductBundle {

    String source;
    public String pid;
    public MyProductBundle[] products;
    public String txn_id;
    public String[] tests;

}
