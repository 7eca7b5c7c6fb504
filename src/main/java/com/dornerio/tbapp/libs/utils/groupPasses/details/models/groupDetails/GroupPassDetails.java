/*
 * Models one group pass purchase as parsed by Gson, with its assigned users nested as AssignedUser
 * objects, plus display values kept beside the parsed data. Eleven fields are mapped to JSON keys
 * through @SerializedName, including "_id" for id and "assignedTo" for the assignedUser list. Six
 * further fields hold screen state such as list position, formatted date texts and whether the
 * user list is expanded. Data holds a list of these, and GroupPurchase covers the same keys with
 * looser types.
 */
package com.dornerio.tbapp.libs.utils.groupPasses.details.models.groupDetails;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GroupPassDetails {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Boxed, so it is null when the key is missing, and unboxing getAssignToSelf() into a boolean
     * then throws NullPointerException.
     */
    @SerializedName("assignToSelf")
    @Expose
    private Boolean assignToSelf;
    /**
     * The JSON key is assignedTo but the Java field is assignedUser. Each array element becomes an
     * AssignedUser, and the list is null when the key is absent.
     */
    @SerializedName("assignedTo")
    @Expose
    private List<AssignedUser> assignedUser = null;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("purchasedOn")
    @Expose
    private String purchasedOn;
    /**
     * Boxed like the other numeric fields, so it is null when the key is missing rather than 0.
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
     * Long here, while GroupPurchase reads the same key as Integer, so values beyond the int range
     * parse only through this class.
     */
    @SerializedName("validity")
    @Expose
    private Long validity;
    /**
     * Fields from here on have no JSON annotations and are set through the setters; position
     * starts at 0 and userListShown at false.
     */
    private int position = 0;
    private String purchased;
    private String activated;
    private String days;
    /**
     * Starts empty rather than null, unlike purchased, activated and days, which stay null until
     * set.
     */
    private String daysAgo = "";
    private boolean userListShown = false;

    public String getActivated() {
        return activated;
    }

    public Boolean getAssignToSelf() {
        return assignToSelf;
    }

    public List<AssignedUser> getAssignedUser() {
        return assignedUser;
    }

    public String getDays() {
        return days;
    }

    public String getDaysAgo() {
        return daysAgo;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public int getPosition() {
        return position;
    }

    public String getPurchased() {
        return purchased;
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

    public Long getValidity() {
        return validity;
    }

    public boolean isUserListShown() {
        return userListShown;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public void setAssignToSelf(Boolean assignToSelf) {
        this.assignToSelf = assignToSelf;
    }

    public void setAssignedUser(List<AssignedUser> assignedUser) {
        this.assignedUser = assignedUser;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDaysAgo(String daysAgo) {
        this.daysAgo = daysAgo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPurchased(String purchased) {
        this.purchased = purchased;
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

    public void setUserListShown(boolean userListShown) {
        this.userListShown = userListShown;
    }

    public void setValidity(Long validity) {
        this.validity = validity;
    }


    /**
     * Prints the assigned list through List.toString, which calls AssignedUser.toString for each
     * element. daysAgo is the one field left out.
     */
    @Override
    public String toString() {
        return "GroupPassDetails{" +
                "id='" + id + '\'' +
                ", assignToSelf=" + assignToSelf +
                ", assignedUser=" + assignedUser +
                ", pid='" + pid + '\'' +
                ", purchasedOn='" + purchasedOn + '\'' +
                ", quantity=" + quantity +
                ", sid='" + sid + '\'' +
                ", titles='" + titles + '\'' +
                ", txnId='" + txnId + '\'' +
                ", type='" + type + '\'' +
                ", validity=" + validity +
                ", position=" + position +
                ", purchased='" + purchased + '\'' +
                ", activated='" + activated + '\'' +
                ", days='" + days + '\'' +
                ", userListShown=" + userListShown +
                '}';
    }
}
