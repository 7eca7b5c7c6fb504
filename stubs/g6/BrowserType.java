// Stand-in for the renamed wallet-payment SDK's browser kinds (the SDK is not served).
package g6;

public final class BrowserType {
    public enum Kind { CUSTOM_TAB, BROWSER }

    private BrowserType() {
    }
}
