/*
 * Bridges the payment manager's callbacks to the SDK's internal callback, turning each wallet
 * outcome into an onPaymentSuccess or onPaymentError call. The same object is passed to the
 * response processor as an RzpInternalCallback. Verify results therefore arrive through
 * onPaymentSuccess(String) or onPaymentError and are only saved in successResponse or
 * errorResponse. The manager's later callbacks read those saved fields, so their output depends on
 * the verify step having run first. Each handler logs an analytics event before acting.
 */
package com.razorpay;

import com.amazon.ralbelix.sdk.RALBELIXCallback;

import java.util.HashMap;
import java.util.Map;

class RzpAmazonCallback implements RALBELIXCallback, RzpInternalCallback {

    /**
     * Set only by onPaymentSuccess(String). If verification never succeeded it stays null, and the
     * final onPaymentSuccess then forwards null.
     */
    private String successResponse;
    /**
     * Set by onPaymentError. Once set, each later general error reports this text in place of the
     * manager's reason.
     */
    private String errorResponse;
    private RzpInternalCallback rzpInternalCallback;
    RzpAmazonCallback(RzpInternalCallback rzpInternalCallback) {
        this.rzpInternalCallback = rzpInternalCallback;
    }

    @Override
    public void onCancel() {
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PWAIN_CALLBACK_ON_CANCEL);
        // Cancel reports code 0 and network loss reports code 2, both with fixed JSON. Neither
        // reads a stored errorResponse.
        rzpInternalCallback.onPaymentError(0, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment Cancelled\"}}");
    }
    @Override
    public void onMerchantBackendError(String responseText) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("response", responseText);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PWAIN_CALLBACK_MERCHANT_BACKEND_ERROR, payment_data);
        handleGeneralErrorCase(responseText);
    }

    @Override
    public void onMobileSDKError(String responseText) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("response", responseText);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PWAIN_CALLBACK_MOBILE_SDK_ERROR, payment_data);
        handleGeneralErrorCase(responseText);
    }

    @Override
    public void onNetworkUnavailable() {
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PWAIN_CALLBACK_NETWORK_UNAVAILABLE);
        rzpInternalCallback.onPaymentError(2, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Network unavailable\"}}");
    }

    @Override
    public void onPaymentError(int i, String s) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("response", s);
        payment_data.put("code", i);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_INTERNAL_CALLBACK_ERROR, payment_data);
        // This only stores the text. The inner callback is told later, through
        // handleGeneralErrorCase.
        errorResponse = s;
    }

    @Override
    public void onPaymentFailure(h6.RalbelixPaymentResponse ralbelixResponse, h6.RalbelixPaymentError ralbelixException) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("ralbelix_response", ralbelixResponse);
        payment_data.put("ralbelix_exception", ralbelixException);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PWAIN_CALLBACK_FAILURE, payment_data);
        // ralbelixResponse is dereferenced without a null check.
        handleGeneralErrorCase(ralbelixResponse.getReasonDescription());
    }

    @Override
    public void onPaymentSuccess(String s) {
        //happens only if verify signature triggered from processVerifySignatureResponse is successful
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("response", s);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_INTERNAL_CALLBACK_SUCCESS, payment_data);
        successResponse = s;
    }

    @Override
    public void onPaymentValidationFailure(h6.RalbelixPaymentResponse ralbelixResponse) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("ralbelix_response", ralbelixResponse);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PWAIN_CALLBACK_PAYMENT_VALIDATION_FAILURE, payment_data);
        handleGeneralErrorCase(ralbelixResponse.getReasonDescription());
    }

    @Override
    public void onPaymentSuccess(h6.RalbelixPaymentResponse ralbelixResponse) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("ralbelix_response", ralbelixResponse);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PWAIN_CALLBACK_SUCCESS, payment_data);
        // Forwards the text saved during verification, not the manager's response object.
        rzpInternalCallback.onPaymentSuccess(successResponse);
    }

    /**
     * A stored errorResponse takes precedence over errorDesc. Without one, errorDesc is
     * concatenated as-is into the description slot. Either way, the inner callback receives code
     * 5.
     */
    private void handleGeneralErrorCase(String errorDesc) {
        //happens in case of most errors other than success
        String response = errorResponse;
        if(response == null) {
            response = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":"+errorDesc+"}}";
        }
        rzpInternalCallback.onPaymentError(5, response);
    }
}
