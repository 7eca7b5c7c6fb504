package com.dornerio.tbapp.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of GET api/v1/students/me/referrals: the student's referral data.
 */
public class ReferredUserResponse {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
