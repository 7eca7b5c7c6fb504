/*
 * Bundles a success flag, a message and RazorpayData, while paymentResponse is not set by the
 * constructor and stays null until assigned.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.PaymentResponse;
import com.dornerio.tbapp.models.misc.RazorpayData;

public class EventGsonPaymentRazorpay {

    public boolean success;
    public String message;
    public RazorpayData data;
    public PaymentResponse paymentResponse;

    public EventGsonPaymentRazorpay(boolean success, String message, RazorpayData data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }
}
