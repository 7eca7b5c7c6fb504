/*
 * Wraps one response: a success flag, a current-time string and the Data payload, each read by
 * Gson from its JSON key and reached through plain accessors.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IxbeVexEntities  implements Serializable {

private final static long serialVersionUID = 7902575610778527921L;
@SerializedName("data")
@Expose()
private Data data;
@SerializedName("success")
@Expose()
private Boolean success;
/**
 * Separate from Entity.curTime; nothing in this class copies the value across.
 */
@SerializedName("curTime")
@Expose()
private String curTime;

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
