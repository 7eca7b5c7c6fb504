package com.dornerio.tbapp.models.commonFeedback;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feedback form definition with its options and allowed ratings.
 */
public class Form {

    @Expose
    @SerializedName("collection")
    private String collection;
    @Expose
    @SerializedName("createdOn")
    private String createdOn;
    @Expose
    @SerializedName("docId")
    private String docId;
    @Expose
    @SerializedName("globalForType")
    private String globalForType;
    /**
     * Server key is "_id"; the field drops the underscore.
     */
    @Expose
    @SerializedName("_id")
    private String id;
    /**
     * Gson sets this field directly, so the unusual accessor name isIsActive does not affect
     * parsing.
     */
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    /**
     * Null when the response omits "options".
     */
    @Expose
    @SerializedName("options")
    private List<Option> options = null;
    /**
     * Null when the response omits "ratings"; callers must check before iterating.
     */
    @Expose
    @SerializedName("ratings")
    private List<Integer> ratings = null;
    @Expose
    @SerializedName("title")
    private String title;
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
     * @return The globalForType
     */
    public String getGlobalForType() {
        return globalForType;
    }

    /**
     * @param globalForType The globalForType
     */
    public void setGlobalForType(String globalForType) {
        this.globalForType = globalForType;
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
     * @return The isActive
     */
    public boolean isIsActive() {
        return isActive;
    }

    /**
     * @param isActive The isActive
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * @return The options
     */
    public List<Option> getOptions() {
        return options;
    }

    /**
     * @param options The options
     */
    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * @return The ratings
     */
    public List<Integer> getRatings() {
        return ratings;
    }

    /**
     * @param ratings The ratings
     */
    public void setRatings(List<Integer> ratings) {
        this.ratings = ratings;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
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
