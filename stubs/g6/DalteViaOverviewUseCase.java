// Stand-in for the renamed wallet-payment SDK's metrics logger (the SDK is not served): counts each
// reported error per kind and operation in the given store and logs it.
package g6;

import ralbelix.net.PreferencesStore;

public final class DalteViaOverviewUseCase {
    public enum MetricType {
        MERCHANT_BACKEND_UNREACHABLE,
        RALBELIX_MERCHANT_BACKEND_TASK_ERROR,
        RALBELIX_SIGNATURE_VALIDATION_ERROR,
        RALBELIX_PAYMENT_REQUEST_INITIALIZATION_ERROR
    }

    private final PreferencesStore store;
    private final String packageName;

    public DalteViaOverviewUseCase(PreferencesStore store, String packageName) {
        this.store = store;
        this.packageName = packageName;
    }

    public void reportError(MetricType type, TestSolutionSharedViewModel operation) {
        String key = type.name() + ":" + (operation == null ? "" : operation.name());
        String count = store.getString(key);
        store.putString(key, String.valueOf(count == null ? 1 : Integer.parseInt(count) + 1));
        Logger.log(Logger.LogLevel.ERROR, "RALBELIX", packageName + " " + key, null);
    }
}
