package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
    Amazon Pay wallet integration implementing the Razorpay plugin
*/
class RazorpayAmazon implements RzpPlugin {

    private RzpAmazonCallback rzpAmazonCallback;

    private final String baseApi = "https://api.razorpay.com";
    private final String signAndEncryptRoute = "/v1/payments/create/ajax";
    private final String verifyRoute = "/v1/gateway/wallet_amazonpay/callback/ajax";

    /**
     * Determines whether the given payload can be processed
     *
     * @param keyId         the key Id of the payment
     * @param payloadJson   the payload to be processed
     * @param activity      the activity invoking the processing
     * @return whether the payload can be processed
     */
    @Override
    public boolean doesHandlePayload(String keyId, JSONObject payloadJson, Activity activity) {
        try {
            // Both method "wallet" and wallet "amazonpay" must be present; comparison ignores
            // case.
            if (
                    payloadJson != null
                            && payloadJson.has("method")
                            && payloadJson.getString("method").equalsIgnoreCase("wallet")
                            && payloadJson.has("wallet")
                            && payloadJson.getString("wallet").equalsIgnoreCase("amazonpay")
            ) {
                return true;
            }
            else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks whether the given Plugin object is compatible with the current
     * Razorpay SDK version
     * @param sdkType           current Razorpay SDK type
     * @param sdkVersionCode    current Razorpay SDK version code
     * @param pluginVersion     current plugin version
     * @return response consisting of compatibility
     */
    @Override
    public RzpPluginCompatibilityResponse isCompatible(String sdkType, int sdkVersionCode,
                                                       String pluginVersion) {

        // Only "customui" (code above 27) and "checkout" (code above 12) can pass; any other SDK
        // type is rejected. sdkType must be non-null or this throws.
        if(sdkType.equalsIgnoreCase("customui")) {
            return (sdkVersionCode > 27)
                    ? new RzpPluginCompatibilityResponse(true, null)
                    : new RzpPluginCompatibilityResponse(false, "Razorpay's Amazon plugin requires a min SDK Version 3.8.8 Please update.");
        } else if(sdkType.equalsIgnoreCase("checkout")) {
            return (sdkVersionCode > 12)
                    ? new RzpPluginCompatibilityResponse(true, null)
                    : new RzpPluginCompatibilityResponse(false, "Razorpay's Amazon plugin requires a min SDK Version 1.5.0 Please update.");
        } else {
            String reason = "Incompatible razorpay sdk version. Please update the base sdk";
            return new RzpPluginCompatibilityResponse(false, reason);
        }
    }

    /**
     * Always reports registered, with no check of the context.
     */
    @Override
    public void isRegistered(Context context, RzpPluginRegisterCallback rzpPluginRegisterCallback) {
        rzpPluginRegisterCallback.onResponse(true);
    }

    /**
     * Method for processing the payload object received in checkout options
     * @param keyId         the key with which the options was created
     * @param payloadJson   the payload JSON object
     * @param activity      the current activity object
     * @param rzpAlfredCallback  the callback object that receives the payment result
     */
    @Override
    public void processPayment(String keyId, JSONObject payloadJson, Activity activity, RzpInternalCallback rzpAlfredCallback) {

        HashMap payloadMap = BaseUtils.getMapFromJSONObject(payloadJson);
        AnalyticsUtil.trackEvent(AnalyticsEvent.AMAZON_PROCESS_PAYMENT_CALLED);
        // A new callback per payment, so success and error text from an earlier payment is not
        // reused.
        rzpAmazonCallback = new RzpAmazonCallback(rzpAlfredCallback);

        // key_id is appended as is, without URL encoding, so keyId must not contain query-special
        // characters.
        Uri signAndEncryptUrl = Uri.parse(baseApi+signAndEncryptRoute+"?key_id="+keyId);
        Uri verifyUrl = Uri.parse(baseApi+verifyRoute);
        com.amazon.ralbelix.sdk.AccessInfoUseCase accessInfo = new com.amazon.ralbelix.sdk.AccessInfoUseCase(
                signAndEncryptUrl,
                payloadMap,
                verifyUrl,
                com.amazon.ralbelix.sdk.AccessInfoUseCase.HttpMethod.POST);

        // The same RzpAmazonCallback serves both as the SDK callback and, through
        // AmazonResponseProcessor, as the receiver of verify results, so stored success or error
        // text reaches the final SDK callback.
        com.amazon.ralbelix.sdk.RalbelixPaymentManager.signAndProcessPayment(
                accessInfo,
                activity,
                rzpAmazonCallback,
                new AmazonResponseProcessor(rzpAmazonCallback),
                activity.getIntent());
    }

    /**
     * Result delivery goes through the SDK callback, so activity results are ignored here.
     */
    @Override
    public void onActivityResult(String razorpayOrderId, int requestCode, int resultCode, Intent data) {
        return;
    }

    @Override
    public void isRegistered(Context context) { return; }
}
