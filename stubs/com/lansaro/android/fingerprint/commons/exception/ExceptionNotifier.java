// Stand-in for the device-fingerprint SDK: its crash reporter; here a caught error is only logged.
package com.lansaro.android.fingerprint.commons.exception;

import android.util.Log;

public class ExceptionNotifier {

    private static final ExceptionNotifier INSTANCE = new ExceptionNotifier();

    private ExceptionNotifier() {
    }

    public static ExceptionNotifier getSharedInstance() {
        return INSTANCE;
    }

    public void send(Throwable throwable) {
        Log.w("ExceptionNotifier", throwable);
    }
}
