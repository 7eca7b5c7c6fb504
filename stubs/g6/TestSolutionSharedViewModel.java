// Stand-in for the renamed wallet-payment SDK's operation kinds (the SDK is not served).
package g6;

public enum TestSolutionSharedViewModel {
    PROCESS_PAYMENT,
    SIGN_AND_PROCESS_PAYMENT
}
