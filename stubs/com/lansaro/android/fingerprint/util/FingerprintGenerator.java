// Stand-in for the device-fingerprint SDK: what every fingerprint generator offers.
package com.lansaro.android.fingerprint.util;

import com.lansaro.android.fingerprint.FlagMode;
import com.lansaro.android.fingerprint.SimplFingerprintListener;

import java.util.HashMap;

public interface FingerprintGenerator {
    void addFlags(FlagMode mode);

    void addFlags(String... flags);

    void generateFingerprint(SimplFingerprintListener listener);

    void generateFingerprint(SimplFingerprintListener listener, HashMap<String, String> extraMap);

    void generateTransactionFingerprint(SimplFingerprintListener listener);
}
