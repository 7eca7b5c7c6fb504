/*
 * Gson-mapped holder of a referral id, a paytmAmount and the list of Conversion objects; Data
 * holds one of these.
 */
package com.dornerio.tbapp.models.referral;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Referrals {

    /**
     * Starts null and stays null when the JSON has no conversions key, so callers must handle null
     * before iterating.
     */
    @Expose
    @SerializedName("conversions")
    private List<Conversion> conversions = null;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("paytmAmount")
    private Integer paytmAmount;

    public List<Conversion> getConversions() {
        return conversions;
    }

    public String getId() {
        return id;
    }

    public Integer getPaytmAmount() {
        return paytmAmount;
    }

    public void setConversions(List<Conversion> conversions) {
        this.conversions = conversions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaytmAmount(Integer paytmAmount) {
        this.paytmAmount = paytmAmount;
    }
}
