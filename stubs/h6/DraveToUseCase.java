// Stand-in for the renamed wallet-payment SDK's signed payment request (the SDK is not served):
// the encrypted payload with its iv and key, as the merchant backend signed them.
package h6;

public class DraveToUseCase {
    private final String payload;
    private final String iv;
    private final String key;

    public DraveToUseCase(String payload, String iv, String key) {
        this.payload = payload;
        this.iv = iv;
        this.key = key;
    }

    public String getPayload() {
        return payload;
    }
}
