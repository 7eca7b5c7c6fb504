package com.dornerio.tbapp.models.commonFeedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper holding a list of submitted feedback entries.
 */
public class Feedbacks {

    @Expose
    @SerializedName("curTime")
    private String curTime;
    /**
     * Public as well as reachable through getData and setData.
     */
    @Expose
    @SerializedName("data")
    public List<Datum> data = null;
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
    public List<Datum> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<Datum> data) {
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
