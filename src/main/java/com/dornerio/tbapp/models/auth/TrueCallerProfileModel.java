/*
 * Holds a phone number together with a payload, its signature and the name of the signature
 * algorithm. Values are set once through the four-argument constructor and read back through
 * getters only.
 */
package com.dornerio.tbapp.models.auth;

public class TrueCallerProfileModel {
    private TrueCallerProfileModel(){}

    private String payload;
    private String signatureAlgorithm;
    private String signature;
    private String phoneNumber;

    public String getPayload() {
        return payload;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    /**
     * The arguments run payload, signature, algorithm, phone number, which is not the field order,
     * so callers must pass the signature before the algorithm.
     */
    public TrueCallerProfileModel(String payload, String signature, String signatureAlgorithm,String phoneNumber) {
        this.payload = payload;
        this.phoneNumber=phoneNumber;
        this.signature = signature;
        this.signatureAlgorithm = signatureAlgorithm;
    }
}
