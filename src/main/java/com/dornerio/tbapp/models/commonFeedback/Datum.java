package com.dornerio.tbapp.models.commonFeedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One submitted feedback entry as returned by the server.
 */
public class Datum {

    @Expose
    @SerializedName("collection")
    private String collection;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("createdOn")
    private String createdOn;
    @Expose
    @SerializedName("docId")
    private String docId;
    @Expose
    @SerializedName("ffId")
    private String ffId;
    /**
     * Server key is "_id"; the field drops the underscore.
     */
    @Expose
    @SerializedName("_id")
    private String id;
    /**
     * Null when the response omits "mo".
     */
    @Expose
    @SerializedName("mo")
    private List<String> mo = null;
    /**
     * Primitive int, so a missing "rating" reads as 0 and cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("sid")
    private String sid;
    @Expose
    @SerializedName("updatedOn")
    private String updatedOn;

    /**
     * @return The collection
     */
    public String getCollection() {
        return collection;
    }

    /**
     * @param collection The collection
     */
    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * @return The comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment The comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return The createdOn
     */
    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * @param createdOn The createdOn
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * @return The docId
     */
    public String getDocId() {
        return docId;
    }

    /**
     * @param docId The docId
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * @return The ffId
     */
    public String getFfId() {
        return ffId;
    }

    /**
     * @param ffId The ffId
     */
    public void setFfId(String ffId) {
        this.ffId = ffId;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The mo
     */
    public List<String> getMo() {
        return mo;
    }

    /**
     * @param mo The mo
     */
    public void setMo(List<String> mo) {
        this.mo = mo;
    }

    /**
     * @return The rating
     */
    public int getRating() {
        return rating;
    }

    /**
     * @param rating The rating
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * @return The sid
     */
    public String getSid() {
        return sid;
    }

    /**
     * @param sid The sid
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * @return The updatedOn
     */
    public String getUpdatedOn() {
        return updatedOn;
    }

    /**
     * @param updatedOn The updatedOn
     */
    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

}
