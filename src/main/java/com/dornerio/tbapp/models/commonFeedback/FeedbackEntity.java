package com.dornerio.tbapp.models.commonFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper whose data is a single FeedbackEntityData object.
 */
public class FeedbackEntity {


    @Expose
    @SerializedName("curTime")
    private String curTime;
    @Expose
    @SerializedName("data")

    private FeedbackEntityData data;
    /**
     * Primitive, so a missing "success" key reads as false.
     */
    @Expose
    @SerializedName("success")

    private boolean success;

    /**
     * @return The curTime
     */
    public String getCurTime() {
        return curTime;
    }

    /**
     * @param curTime The curTime
     */
    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    /**
     * @return The data
     */
    public FeedbackEntityData getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(FeedbackEntityData data) {
        this.data = data;
    }

    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

}
