/*
 * Gson fills the referrer's fields from JSON, and code reads them only through getters, since the
 * class has no setters. @Expose includes each field when Gson is built to honour that annotation.
 */
package com.dornerio.tbapp.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The student who referred this student: name, picture and id, with the reward's amount and state.
 */
public class Referrer {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("sid")
    private String sid;

    /**
     * paytmAmount is a boxed Integer, so it stays null when the key is missing, and callers must
     * check it before unboxing.
     */
    @Expose
    @SerializedName("paytmAmount")
    private Integer paytmAmount;

    @Expose
    @SerializedName("stage")
    private String stage;

    @Expose
    @SerializedName("mode")
    private String mode;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public Integer getPaytmAmount() {
        return paytmAmount;
    }

    public String getStage() {
        return stage;
    }

    public String getMode() {
        return mode;
    }
}
