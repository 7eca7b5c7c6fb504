/*
 * Payment result with status, transaction and a first-time-paid flag.
 */
package com.dornerio.tbapp.models.misc;

public class RazorpayData {
    public String status;
    public String transaction;

    public boolean firsttimepaid;

}
