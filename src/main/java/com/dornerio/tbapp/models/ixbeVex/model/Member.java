/*
 * Gson fills id, name and image by their JSON names; a field the reply leaves out stays null, so
 * display code must allow for a missing name or picture.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A participant or admin of a live chat: the name and picture shown beside their messages.
 */
public class Member implements Serializable {

    /**
     * The JSON key is _id while the getter is getId, so Gson maps this field by the annotation,
     * not by its name.
     */
    @SerializedName("_id")
    @Expose()
    private String id;
    @SerializedName("name")
    @Expose()
    private String name;
    @SerializedName("image")
    @Expose()
    private String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
