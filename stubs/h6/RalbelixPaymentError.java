// Stand-in for the renamed wallet-payment SDK's payment error (the SDK is not served).
package h6;

public class RalbelixPaymentError {
    private final String reasonCode;
    private final String description;

    public RalbelixPaymentError(String reasonCode, String description) {
        this.reasonCode = reasonCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return reasonCode + ": " + description;
    }
}
