/*
 * Gson fills the four counts by their JSON names. They are held as strings, not numbers, so
 * callers that compare or add them must parse them first, and a count missing from the reply stays
 * null.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video's counts of views, likes, dislikes and favourites.
 */
public class Statistics implements Serializable {

    /**
     * A JSON number read into this String field keeps its text, so 1200 becomes "1200".
     */
    @SerializedName("viewCount")
    @Expose()
    private String viewCount;
    @SerializedName("likeCount")
    @Expose()
    private String likeCount;
    @SerializedName("dislikeCount")
    @Expose()
    private String dislikeCount;
    @SerializedName("favoriteCount")
    @Expose()
    private String favoriteCount;

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }
}
