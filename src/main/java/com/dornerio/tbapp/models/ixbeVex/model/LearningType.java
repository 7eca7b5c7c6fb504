/*
 * Gson fills id and name by their JSON names and leaves either null when the reply leaves it out.
 * Serializable lets it travel in an intent extra without any parcel code.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The learning type of a video.
 */
public class LearningType implements Serializable {

    @SerializedName("id")
    @Expose()
    private String id;
    @SerializedName("name")
    @Expose()
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
