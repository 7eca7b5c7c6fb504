/*
 * Gson-mapped target record exposed through plain getters and setters. It holds an id read from
 * the "_id" key, a list of Title entries and an updatedon string.
 */
package com.dornerio.tbapp.models.misc;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetInfo {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("title")
    private List<Title> title = null;
    @Expose
    @SerializedName("updatedon")
    private String updatedon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Title> getTitle() {
        return title;
    }

    public void setTitle(List<Title> title) {
        this.title = title;
    }

    public String getUpdatedon() {
        return updatedon;
    }

    public void setUpdatedon(String updatedon) {
        this.updatedon = updatedon;
    }

}
