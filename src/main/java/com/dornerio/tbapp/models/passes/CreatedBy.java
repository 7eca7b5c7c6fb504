/*
 * Gson model of who created an offer: a user id and an "on" value, both kept as raw strings.
 */
package com.dornerio.tbapp.models.passes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedBy {

    /**
     * No parsing happens in this class.
     */
    @SerializedName("on")
    @Expose
    private String on;
    @SerializedName("userId")
    @Expose
    private String userId;

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
