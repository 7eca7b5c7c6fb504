/*
 * Turns a payment response into exactly one callback on b_2.a. handleResponseUrl parses a
 * query-parameter map into a RalbelixResponse and passes it to handleResponse. handleResponse
 * compares the response's request id with b_2.m and sends it down the success or failure path. For
 * the two payment operations, both paths require a non-blank signature, store the result of b_2.b
 * in validationResult, and let notifyValidationResult choose the callback. Any exception along the
 * way is logged and reported through onMobileSDKError.
 */
package ralbelix.net;

import java.util.Map;

import h6.RalbelixPaymentError;
import h6.RalbelixPaymentResponse;

/**
 * Handler class that handles processing payment responses.
 */
public final class PaymentResponseHandler {

    /**
     * Three states: null sends no callback, true reports success or failure from payload.success,
     * and false reports a validation failure. The value persists on the instance between
     * responses.
     */
    private Boolean validationResult;
    /**
     * Refreshed from b_2.m on every entry point before the request-id comparison; only
     * handleResponse reads it.
     */
    private String expectedRequestId;

    /**
     * {@link #notifyValidationResult} is used to notify the caller on the callback set by caller
     * If the ({@link #validationResult} is null, no callback is notified
     * @param payload response payload
     */
    private void notifyValidationResult(final RalbelixResponse payload) {
        if (validationResult != null) {
            // The final success or failure callback depends on payload.success, not on which
            // handler ran. A response that failed but carries a signature and passes validation
            // still ends in onPaymentFailure.
            if (validationResult) {
                SdkLogger.log(SdkLogger.Level.DEBUG, "RALBELIXResponseHandler", "Validation was skipped/successful", null);
                if (payload != null && payload.success) {
                    com.amazon.ralbelix.sdk.b_2.a.onPaymentSuccess((RalbelixPaymentResponse) payload);
                } else {
                    com.amazon.ralbelix.sdk.b_2.a.onPaymentFailure((RalbelixPaymentResponse) payload,
                            new RalbelixPaymentError(payload.getReasonCode(), ((RalbelixPaymentResponse) payload).getReasonDescription()));
                }
            } else {
                SdkLogger.log(SdkLogger.Level.WARNING, "RALBELIXResponseHandler", "Validation was NOT successful", null);
                com.amazon.ralbelix.sdk.b_2.a.onPaymentValidationFailure((RalbelixPaymentResponse) payload);
            }
        }
    }

    /**
     * {@link #handleProcessPaymentResponse} is used to handle a successful process payment response
     * @param payload response payload
     * @param operation {@link TestSolutionSharedViewModel}
     */

    private void handleProcessPaymentResponse(RalbelixResponse payload, TestSolutionSharedViewModel operation) {
        // A null operation makes this switch throw NullPointerException, which the catch in
        // handleResponse turns into an SDK error callback. Other operations fall through to
        // default and produce no callback.
        switch (operation) {
            case PROCESS_PAYMENT:
            case SIGN_AND_PROCESS_PAYMENT:
                if (com.amazon.ralbelix.sdk.b_2.f != null && com.amazon.ralbelix.sdk.b_2.e != null) {
                    // Latency is logged only on the success path, using the value stored under the
                    // operation's name as the start and the current time as the end.
                    com.amazon.ralbelix.sdk.b_2.f.logLatency(operation, com.amazon.ralbelix.sdk.b_2.e.get(operation.name()), System.currentTimeMillis());
                }

                SdkLogger.log(SdkLogger.Level.DEBUG, "RALBELIXResponseHandler", "Process Payments call was successful", null);

                final RalbelixPaymentResponse paymentPayload = (RalbelixPaymentResponse) payload;
                // Trimming means a whitespace-only signature such as "  " counts as missing.
                // Returning here skips validation, so the only callback is onPaymentFailure and
                // validationResult keeps its earlier value.
                if (paymentPayload.getSignature() == null || paymentPayload.getSignature().trim().length() < 1) {
                    SdkLogger.log(SdkLogger.Level.ERROR, "RALBELIXResponseHandler",
                            "Response does not contain a signature. Failing.", null);
                    com.amazon.ralbelix.sdk.b_2.a.onPaymentFailure(
                            paymentPayload, new RalbelixPaymentError(
                                    payload.getReasonCode(), "We were unable to generate a signature for this request"));
                    return;
                }
                // The field must be assigned before notifyValidationResult runs, because that
                // method reads the field, not a parameter.
                validationResult = com.amazon.ralbelix.sdk.b_2.b(paymentPayload);
                notifyValidationResult(payload);
                break;
            default:
                break;
        }
    }

    /**
     * {@link #handleFailedPaymentResponse} is used to handle failed payment response
     * @param payload response payload
     * @param operation {@link TestSolutionSharedViewModel}
     */
    private void handleFailedPaymentResponse(RalbelixResponse payload, TestSolutionSharedViewModel operation) {
        switch (operation) {
            case PROCESS_PAYMENT:
            case SIGN_AND_PROCESS_PAYMENT:
                SdkLogger.log(SdkLogger.Level.WARNING, "RALBELIXResponseHandler", "Process Payments call failed", null);

                final RalbelixPaymentResponse paymentPayload = (RalbelixPaymentResponse) payload;
                // Same signature rule as on the success path, so a failed response without a
                // signature fails early with the fixed signature message instead of its own reason
                // description.
                if (paymentPayload.getSignature() == null || paymentPayload.getSignature().trim().length() < 1) {
                    SdkLogger.log(SdkLogger.Level.ERROR, "RALBELIXResponseHandler",
                            "Response does not contain a signature. Failing.", null);
                    com.amazon.ralbelix.sdk.b_2.a.onPaymentFailure(
                            paymentPayload, new RalbelixPaymentError(
                                    payload.getReasonCode(), "We were unable to generate a signature for this request"));
                    return;
                }
                validationResult = com.amazon.ralbelix.sdk.b_2.b(paymentPayload);
                notifyValidationResult(payload);
                break;
            default:
                break;
        }
    }


    /**
     * {@link #handleResponse} is used to check that the response belongs to the current request
     * and to dispatch it to the success or failure handling
     * @param payload response payload
     * @param operation {@link TestSolutionSharedViewModel}
     */
    public void handleResponse(final RalbelixResponse payload, final TestSolutionSharedViewModel operation) {
        SdkLogger.log(SdkLogger.Level.DEBUG, "RALBELIXResponseHandler", "Processing Response", null);

        try {
            // If either check throws, the catch below reports a single SDK error, and no payment
            // callback is made.
            ArgumentValidator.checkNotNull(payload, "Response");
            ArgumentValidator.checkNotEmpty(payload.getRequestId(), "RequestId");
            expectedRequestId = com.amazon.ralbelix.sdk.b_2.m;

            // Case is ignored, so "ABC" matches "abc". If expectedRequestId is null,
            // equalsIgnoreCase returns false, and the response is treated as a mismatch.
            if (!payload.getRequestId().equalsIgnoreCase(expectedRequestId)) {
                // The operation is checked for null only here, before the analytics call. A null
                // operation still reaches the switch later.
                if (com.amazon.ralbelix.sdk.b_2.f != null && operation != null) {
                    com.amazon.ralbelix.sdk.b_2.f.logError(DalteViaOverviewUseCase.CardFactory.RALBELIX_REQUEST_ID_MISMATCH_ERROR, operation);
                }
                SdkLogger.log(SdkLogger.Level.ERROR, "RALBELIXResponseHandler", "The response does not correspond to the request", null);
                com.amazon.ralbelix.sdk.b_2.a.onMobileSDKError("The response does not correspond to the request");
                return;
            }
            if (payload.success) {
                handleProcessPaymentResponse(payload, operation);
            } else {
                handleFailedPaymentResponse(payload, operation);
            }
        } catch (Exception e) {
            SdkLogger.log(SdkLogger.Level.ERROR, "RALBELIXResponseHandler",
                    "Error while handling response", e);
            if (com.amazon.ralbelix.sdk.b_2.f != null) {
                com.amazon.ralbelix.sdk.b_2.f.logError(DalteViaOverviewUseCase.CardFactory.RALBELIX_RESPONSE_HANDLER_ERROR, operation);
            }
            com.amazon.ralbelix.sdk.b_2.a.onMobileSDKError("An exception occurred while handling the response");
        }

    }

    /**
     * {@link #handleResponseUrl} is used to handle response passed in query params
     * @param params query params
     * @param operation {@link TestSolutionSharedViewModel}
     */
    public void handleResponseUrl(final Map<String, String> params, TestSolutionSharedViewModel operation) {
        // Execution stops after this error, so an empty map is not parsed and the caller gets a
        // single error callback.
        if (params == null || params.isEmpty()) {
            SdkLogger.log(SdkLogger.Level.ERROR, "RALBELIXResponseHandler", "Received no response", null);
            com.amazon.ralbelix.sdk.b_2.a.onMobileSDKError("Received no response");
            return;
        }

        try {
            // handleResponse reads b_2.m again itself, so this assignment does not change the
            // comparison.
            expectedRequestId = com.amazon.ralbelix.sdk.b_2.m;
            ArgumentValidator.checkNotNull(params, "QueryParameters");
            final RalbelixResponse payload = ErrorMessageMapper.parse(params, operation);

            // The order id is logged only when the parsed response has one. A missing id is not an
            // error.
            if (payload.getOrderId() != null) {
                SdkLogger.log(SdkLogger.Level.INFO, "RALBELIXResponseHandler", "received response for orderID:" + payload.getOrderId(), null);
            }

            // handleResponse catches its own exceptions, so the catch below sees only failures
            // from parsing or logging.
            handleResponse(payload, operation);

        } catch (Exception e) {
            SdkLogger.log(SdkLogger.Level.ERROR, "RALBELIXResponseHandler", "Error while handling response url", e);
            if (com.amazon.ralbelix.sdk.b_2.f != null) {
                com.amazon.ralbelix.sdk.b_2.f.logError(DalteViaOverviewUseCase.CardFactory.RALBELIX_RESPONSE_HANDLER_ERROR, operation);
            }
            com.amazon.ralbelix.sdk.b_2.a.onMobileSDKError(
                    "Error while handling response url");
        }
    }
}
