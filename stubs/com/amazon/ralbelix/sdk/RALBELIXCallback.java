// Stand-in for the renamed wallet-payment SDK: hears how a payment ended (the stand-in only ever reports it cancelled).
package com.amazon.ralbelix.sdk;

import h6.RalbelixPaymentError;
import h6.RalbelixPaymentResponse;

public interface RALBELIXCallback {
    void onCancel();

    void onMerchantBackendError(String responseText);

    void onMobileSDKError(String responseText);

    void onNetworkUnavailable();

    void onPaymentFailure(RalbelixPaymentResponse response, RalbelixPaymentError error);

    void onPaymentValidationFailure(RalbelixPaymentResponse response);

    void onPaymentSuccess(RalbelixPaymentResponse response);
}
