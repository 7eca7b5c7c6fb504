/*
 * Gson fills width and height by their JSON names. Both are Integer, so either stays null when the
 * reply leaves it out, and callers must check before unboxing them to compute a ratio.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The width and height of a video.
 */
public class AspectRatio implements Serializable {

    @SerializedName("width")
    @Expose()
    private Integer width;
    @SerializedName("height")
    @Expose()
    private Integer height;

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
