// Stand-in for the renamed wallet-payment SDK's argument checks (the SDK is not served).
package g6;

public final class Checks {
    private Checks() {
    }

    public static void requireNotNull(Object value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " must not be null");
    }
}
