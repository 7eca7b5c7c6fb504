/*
 * Gson target for a video response. The annotations tie each field to the JSON keys curTime, data
 * and success, and the setters let the same object be filled by hand. success and curTime are kept
 * as strings, so any conversion is left to the reader.
 */
package com.dornerio.tbapp.models.video;

import com.dornerio.tbapp.models.ixbeVex.model.Entity;

import com.google.gson.annotations.SerializedName;

public class VideoResponse {
	@SerializedName("curTime")
	private String curTime;

	@SerializedName("data")
	private Entity data;

	@SerializedName("success")
	private String success;

	public String getCurTime(){
		return curTime;
	}

	public Entity getData(){
		return data;
	}

	public String getSuccess(){
		return success;
	}

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setData(Entity data) {
        this.data = data;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
