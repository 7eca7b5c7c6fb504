/*
 * Parses the two server replies of the wallet payment flow on behalf of the payment manager.
 * processSignAndEncryptResponse reads payload, key and iv from request.content and packs them into
 * a DraveToUseCase. processVerifySignatureResponse counts a reply as verified only when it carries
 * razorpay_payment_id, and forwards the raw text to the callback given at construction. Both
 * methods log an analytics event carrying the raw response before parsing it.
 */
package com.razorpay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AmazonResponseProcessor implements h6.CardFactory {
    RzpInternalCallback rzpInternalCallback;
    AmazonResponseProcessor(RzpInternalCallback rzpInternalCallback) {
        this.rzpInternalCallback = rzpInternalCallback;
    }
    @Override
    public h6.DraveToUseCase processSignAndEncryptResponse(String responseText) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("response", responseText);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PROCESS_SIGN_ENCRYPT_RESPONSE_CALLED, payment_data);
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            JSONObject requestJsonObject = jsonObject.getJSONObject("request");
            JSONObject contentJsonObject = requestJsonObject.getJSONObject("content");
            String payloadStringJson = contentJsonObject.getString("payload");
            String publicKeyString = contentJsonObject.getString("key");
            String ivString = contentJsonObject.getString("iv");
            // The constructor receives the values in the order payload, iv, key, which is not the
            // order in which they were read.
            return new h6.DraveToUseCase(payloadStringJson, ivString, publicKeyString);
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PROCESS_SIGN_ENCRYPT_RESPONSE_EXCEPTION);
            // Any missing field or non-JSON text gives three empty strings rather than an
            // exception.
            return new h6.DraveToUseCase("","","");
        }
    }

    //a verified response carries razorpay_payment_id
    @Override
    public boolean processVerifySignatureResponse(String responseText) {
        Map<String, Object> payment_data = new HashMap<>();
        payment_data.put("response", responseText);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PROCESS_VERIFY_SIGNATURE_CALLED, payment_data);
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            if(jsonObject.has("razorpay_payment_id")) {
                rzpInternalCallback.onPaymentSuccess(responseText);
                AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PROCESS_VERIFY_SIGNATURE_INTERNAL_SUCCESS_CALLED);
                return true;
            } else {
                AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PROCESS_VERIFY_SIGNATURE_INTERNAL_ERROR_CALLED);
                // Code 5 is the same generic error code that the callback's own error handler
                // uses.
                rzpInternalCallback.onPaymentError(5, responseText);
                return false;
            }
        } catch (Exception e) {
            AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PROCESS_VERIFY_SIGNATURE_EXCEPTION);
            e.printStackTrace();
            return false;
        }
    }
}
