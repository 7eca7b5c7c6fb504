package com.dornerio.tbapp.models.commonFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper whose data holds the feedback forms and their count.
 */
public class FeedbackForm {

    @Expose
    @SerializedName("curTime")
    private String curTime;
    @Expose
    @SerializedName("data")
    private Data data;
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
    public Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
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
