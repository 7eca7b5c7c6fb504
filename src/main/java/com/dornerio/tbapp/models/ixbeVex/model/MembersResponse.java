/*
 * Gson fills success, message and data from the reply; data holds the members and is null when the
 * reply leaves it out. Only data has a setter, so code can replace the list after parsing while
 * success and message stay as they were received.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The members of a live chat, as the server answers a members request.
 */
public class MembersResponse implements Serializable {

    @SerializedName("success")
    @Expose()
    private boolean success;
    @SerializedName("message")
    @Expose()
    private String message;
    @SerializedName("data")
    @Expose()
    private List<Member> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Member> getData() {
        return data;
    }

    public void setData(List<Member> data) {
        this.data = data;
    }
}
