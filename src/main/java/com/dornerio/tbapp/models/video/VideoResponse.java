package com.dornerio.tbapp.models.video;

import com.dornerio.tbapp.models.ixbeVex.model.Entity;

import yj.c_2;

/**
 * Response wrapper for a video request; each field is bound to the JSON key named in its
 * annotation, so renaming a field keeps the same key.
 */
public class VideoResponse {
	@c_2("curTime")
	private String curTime;

	@c_2("data")
	private Entity data;

	/**
	 * Held as a String, not a boolean, matching how the key is read.
	 */
	@c_2("success")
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
