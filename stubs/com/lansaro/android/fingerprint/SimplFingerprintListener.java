// Stand-in for the device-fingerprint SDK: gets the fingerprint a generator made.
package com.lansaro.android.fingerprint;

public interface SimplFingerprintListener {
    void fingerprintData(String fingerprint);
}
