/*
 * Holds a response envelope that Gson reads from JSON: a current-time string, a Data payload and a
 * success flag, each mapped through its serialized key. It implements Serializable, so a non-null
 * Data must also be serializable for the whole object to serialize.
 */
package com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleUpdate implements Serializable
{

    @Expose
    @SerializedName("curTime")
    private String curTime;
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * Boxed, so it is null when the key is absent.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    private final static long serialVersionUID = 4217633658072144634L;

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
