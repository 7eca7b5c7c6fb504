// Stand-in for the device-fingerprint SDK: the kinds of signals a generator may be told to collect.
package com.lansaro.android.fingerprint;

public enum FlagMode {
}
