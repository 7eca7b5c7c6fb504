package ralbelix.net;

import android.text.TextUtils;

/**
 * Argument checks of the payment network helpers: each throws IllegalArgumentException naming what
 * was wrong.
 */
final class ArgumentValidator {

    private ArgumentValidator() {
    }

    static void checkArgument(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    static void checkNotNull(Object value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " must not be null");
    }

    static void checkNotEmpty(String value, String name) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(name + " must not be empty");
    }
}
