package com.dornerio.tbapp.models.commonFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer a feedback form offers, by id and text.
 */
public class Option {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("text")
    private String text;

    /** Whether the form offers this answer now; answers the response leaves unmarked are offered. */
    @Expose
    @SerializedName("isActive")
    private boolean isActive = true;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isActive() {
        return isActive;
    }
}
