package com.dornerio.tbapp.models.commonFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The feedback the server stored, by id.
 */
public class FeedbackEntityData {

    @Expose
    @SerializedName("_id")
    private String id;

    public String getId() {
        return id;
    }
}
