// Stand-in for the renamed wallet-payment SDK's payment response (the SDK is not served): the
// fields the wallet returns as query parameters, read by name.
package h6;

import java.util.Map;

public class RalbelixPaymentResponse {
    private final Map<String, String> params;

    public RalbelixPaymentResponse(Map<String, String> params) {
        this.params = params;
    }

    public String getSignature() { return params.get("signature"); }

    public String getAmazonOrderId() { return params.get("amazonOrderId"); }

    public String getDescription() { return params.get("description"); }

    public String getReasonDescription() { return params.get("description"); }

    public String getReasonCode() { return params.get("reasonCode"); }

    public String getSellerOrderId() { return params.get("sellerOrderId"); }

    public String getStatus() { return params.get("status"); }

    public String getOrderTotalAmount() { return params.get("orderTotalAmount"); }

    public String getOrderTotalCurrencyCode() { return params.get("orderTotalCurrencyCode"); }

    public String getTransactionDate() { return params.get("transactionDate"); }

    public String getCustomInformation() { return params.get("customInformation"); }
}
