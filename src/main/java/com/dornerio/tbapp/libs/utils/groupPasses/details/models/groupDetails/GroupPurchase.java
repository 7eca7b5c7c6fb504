/*
 * Maps a group purchase from JSON with the same keys as GroupPassDetails, but with no local
 * display state and no toString override. Gson fills the fields from the keys named in
 * @SerializedName, and keys absent from the JSON leave the boxed fields null.
 */
package com.dornerio.tbapp.libs.utils.groupPasses.details.models.groupDetails;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GroupPurchase {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("assignToSelf")
    @Expose
    private Boolean assignToSelf;
    /**
     * Typed Object, so Gson stores whatever the JSON holds in its generic form (lists, maps,
     * strings, doubles or booleans), not AssignedUser objects. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("assignedTo")
    @Expose
    private Object assignedTo;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("purchasedOn")
    @Expose
    private String purchasedOn;
    /**
     * Boxed, so it is null when the key is missing, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("sid")
    @Expose
    private String sid;
    @SerializedName("titles")
    @Expose
    private String titles;
    @SerializedName("txnId")
    @Expose
    private String txnId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Integer, so a JSON number outside the int range fails to parse here, while GroupPassDetails
     * reads the same key as Long.
     */
    @SerializedName("validity")
    @Expose
    private Integer validity;

    public Boolean getAssignToSelf() {
        return assignToSelf;
    }

    public Object getAssignedTo() {
        return assignedTo;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getPurchasedOn() {
        return purchasedOn;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getSid() {
        return sid;
    }

    public String getTitles() {
        return titles;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getType() {
        return type;
    }

    public Integer getValidity() {
        return validity;
    }

    public void setAssignToSelf(Boolean assignToSelf) {
        this.assignToSelf = assignToSelf;
    }

    public void setAssignedTo(Object assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPurchasedOn(String purchasedOn) {
        this.purchasedOn = purchasedOn;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

}
