/*
 * Holds a reply whose success, message and curTime Gson maps from JSON. Its entity type, name, id
 * and product id carry no Gson annotations. It is a plain mutable holder, not Parcelable.
 */
package com.dornerio.tbapp.models.course.demo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DemoRegisteredResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("curTime")
    private String curTime;
    private String entityType;
    private String entityName;
    private String entityId;
    /**
     * Capitalised unlike its siblings; if Gson maps it by field name, the JSON key is "ProductId".
     * setProductId assigns it without "this." because the parameter name differs in case.
     */
    private String ProductId;


    /**
     *
     * @return
     * The success
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     *
     * @param success
     * The success
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
