/*
 * Carries details of a blog post event for Gson serialization, some fields under renamed JSON
 * keys.
 */
package com.dornerio.tbapp.models.misc;

import com.google.gson.annotations.SerializedName;

public class BlogEventData {

    /**
     * Gson reads and writes this field under "target_slug".
     */
    @SerializedName("target_slug")
    public String target;

    @SerializedName("target_id")
    public String targetId;

    /**
     * postTitle, postTags, postCategory and postDate have no annotation, so Gson uses their field
     * names as keys.
     */
    public String postTitle;

    public String postTags;

    public String postCategory;

    @SerializedName("postCategoryID")
    public String postCategoryID;

    public String postDate;

    @SerializedName("page")
    public String page;

    @SerializedName("pagePath")
    public String pagePath;

    /**
     * Stores only the target, post and page values.
     */
    public BlogEventData(String searchId, String backendSearchId, String searchUrl, String position, String targetId, String target, String postTitle, String postTags, String postCategory, String postCategoryId, String postDate, String page, String pagePath){
        this.target = target;
        this.targetId = targetId;
        this.postTitle = postTitle;
        this.postTags = postTags;
        this.postCategory = postCategory;
        this.postCategoryID = postCategoryId;
        this.postDate = postDate;
        this.page = page;
        this.pagePath = pagePath;

    }
}
