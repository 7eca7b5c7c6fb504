/*
 * Carries a success flag, a message and PaymentResponse data, all three set together by the only
 * constructor.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.PaymentResponse;

public class EventGsonPaymentResponse {
    public boolean success;
    public String message;
    public PaymentResponse data;

    public EventGsonPaymentResponse(boolean success, String message, PaymentResponse data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }
}
