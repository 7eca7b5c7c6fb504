/*
 * Holds a learning pass's id, expiry and addedOn, read by Gson from "_id", "expiry" and "addedOn",
 * and judges the pass from its expiry.
 */
package com.dornerio.tbapp.models.misc;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrLearningPass {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("expiry")
    @Expose
    private String expiry;

    /**
     * Typed as Object, so Gson fills it with whatever JSON value type arrives.
     */
    @SerializedName("addedOn")
    @Expose
    private Object addedOn;

    public Object getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(Object addedOn) {
        this.addedOn = addedOn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /**
     * True only when AppUtils.compareDates returns -1 for the parsed expiry against currentDate.
     */
    public boolean expired(Date currentDate){
        return AppUtils.compareDates(AppUtils.parseServerTime(expiry), currentDate) == -1;
    }

    /**
     * False for a null or empty expiry, or when the parsed expiry equals Date(0), the epoch.
     */
    public boolean exists() {
        return !TextUtils.isEmpty(expiry) && !new Date(0).equals(AppUtils.parseServerTime(expiry));
    }
}
