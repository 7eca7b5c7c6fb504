/*
 * Implements FingerprintGenerator but collects nothing. Flag calls are ignored, and every generate
 * call gives the listener a fixed error string in place of fingerprint data.
 */
package com.lansaro.android.fingerprint.util;

import com.lansaro.android.fingerprint.FlagMode;
import com.lansaro.android.fingerprint.SimplFingerprintListener;

import java.util.HashMap;

public final class FallbackFingerprintGenerator implements FingerprintGenerator {

    /**
     * Both addFlags overloads do nothing, so flags passed here never change what a listener
     * receives.
     */
    @Override
    public final void addFlags(FlagMode mode) {}

    @Override
    public final void addFlags(String ...flags) {}

    @Override
    public final void generateFingerprint(SimplFingerprintListener listener) {
        // A null listener is skipped with no other effect. In the next overload, extraMap is never
        // read.
        if (listener != null) {
            listener.fingerprintData("something went wrong");
        }
    }

    @Override
    public final void generateFingerprint(SimplFingerprintListener listener, HashMap<String, String> extraMap) {
        if (listener != null) {
            listener.fingerprintData("something went wrong");
        }
    }

    @Override
    public final void generateTransactionFingerprint(SimplFingerprintListener listener) {
        if (listener != null) {
            listener.fingerprintData("something went wrong");
        }
    }

}
