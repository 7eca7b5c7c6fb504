// Stand-in for the renamed wallet-payment SDK's logger (the SDK is not served): writes to the Android log.
package g6;

import android.util.Log;

public final class Logger {
    public enum LogLevel { DEBUG, INFO, WARNING, ERROR }

    private Logger() {
    }

    public static void log(LogLevel level, String tag, String message, Throwable error) {
        switch (level) {
            case DEBUG: Log.d(tag, message, error); break;
            case INFO: Log.i(tag, message, error); break;
            case WARNING: Log.w(tag, message, error); break;
            default: Log.e(tag, message, error); break;
        }
    }
}
