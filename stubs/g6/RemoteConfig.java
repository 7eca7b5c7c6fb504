// Stand-in for the renamed wallet-payment SDK's pending request record (the SDK is not served);
// RalbelixPaymentManager only keys a map by it, the stand-in keeps no requests.
package g6;

public final class RemoteConfig {
}
