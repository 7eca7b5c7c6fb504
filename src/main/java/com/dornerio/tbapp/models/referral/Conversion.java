/*
 * Gson-mapped record for one referral conversion: each JSON-backed field pairs an
 * @Expose/@SerializedName annotation with a plain getter and setter, and a local reminded flag
 * sits alongside without a JSON name. Objects of this type fill the conversions list held by
 * Referrals.
 */
package com.dornerio.tbapp.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conversion {

    @Expose
    @SerializedName("createdOn")
    private String createdOn;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Boxed Integer, so it stays null when the JSON omits paytmAmount, and unboxing it then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("paytmAmount")
    private Integer paytmAmount;

    @Expose
    @SerializedName("sid")
    private String sid;

    @Expose
    @SerializedName("stage")
    private String stage;

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getPaytmAmount() {
        return paytmAmount;
    }

    public String getSid() {
        return sid;
    }

    public String getStage() {
        return stage;
    }

    private boolean reminded = false;

    public boolean isReminded() {
        return reminded;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaytmAmount(Integer paytmAmount) {
        this.paytmAmount = paytmAmount;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
