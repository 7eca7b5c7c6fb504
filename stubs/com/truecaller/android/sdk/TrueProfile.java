// Stand-in for the Truecaller SDK 2.x: a shared profile with the signed payload the backend checks.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String payload;
    public String signature;
    public String signatureAlgorithm;
    public String phoneNumber;
}
