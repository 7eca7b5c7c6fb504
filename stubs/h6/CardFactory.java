// Stand-in for the renamed wallet-payment SDK's merchant-backend response processor (the SDK is
// not served): the app turns the backend's sign answer into a request and checks its verify answer.
package h6;

public interface CardFactory {
    DraveToUseCase processSignAndEncryptResponse(String responseText);

    boolean processVerifySignatureResponse(String responseText);
}
