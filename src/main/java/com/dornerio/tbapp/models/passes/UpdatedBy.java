/*
 * Gson model pairing an "on" value with a userId, each read from the JSON key of the same name;
 * both stay null until deserialized or set.
 */
package com.dornerio.tbapp.models.passes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatedBy {
    @SerializedName("on")
    @Expose
    private String on;

    @SerializedName("userId")
    @Expose
    private String userId;

    public String getOn() {
        return on;
    }

    public String getUserId() {
        return userId;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
