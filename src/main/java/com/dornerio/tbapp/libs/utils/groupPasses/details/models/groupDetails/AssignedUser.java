/*
 * Models one user attached to a group pass: Gson fills it from JSON, and it then carries extra
 * screen state beside the parsed values. The six fields tagged @SerializedName and @Expose take
 * their values from the JSON keys named in the annotations. The remaining fields have no
 * annotations and hold per-row values such as list position, display texts and button flags, which
 * callers set through the setters. Objects of this type arrive as elements of the assignedTo list
 * in GroupPassDetails.
 */
package com.dornerio.tbapp.libs.utils.groupPasses.details.models.groupDetails;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignedUser {

    @SerializedName("assignedOn")
    @Expose
    private String assignedOn;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    private int position = 0;
    /**
     * These texts start as empty strings rather than null, so getUserText, getStatus and
     * getUserInfo return "" until a setter runs.
     */
    private String userText = "";
    private String status = "";
    private String userInfo = "";
    /**
     * Has no initializer, so it starts false by the Java default, the same value the flags below
     * set explicitly.
     */
    private boolean showAddButton;
    private boolean showConfirmButton = false;
    private boolean assigned = false;
    private String sid;
    private boolean mobileInput = false;

    public String getMobile() {
        return mobile;
    }

    public boolean getAssigned() {
        return assigned;
    }

    public String getAssignedOn() {
        return assignedOn;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public boolean getShowAddButton() {
        return showAddButton;
    }

    public boolean getShowConfirmButton() {
        return showConfirmButton;
    }

    public String getSid() {
        return sid;
    }

    public String getStatus() {
        return status;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getUserText() {
        return userText;
    }

    public boolean isMobileInput() {
        return mobileInput;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public void setAssignedOn(String assignedOn) {
        this.assignedOn = assignedOn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileInput(boolean mobileInput) {
        this.mobileInput = mobileInput;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public void setShowConfirmButton(boolean showConfirmButton) {
        this.showConfirmButton = showConfirmButton;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }


    /**
     * Leaves out status, userInfo, sid and mobileInput. GroupPassDetails.toString embeds this text
     * for every element of its assigned list.
     */
    @Override
    public String toString() {
        return "AssignedUser{" +
                "assignedOn='" + assignedOn + '\'' +
                ", email='" + email + '\'' +
                ", id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", userText='" + userText + '\'' +
                ", showAddButton=" + showAddButton +
                ", showConfirmButton=" + showConfirmButton +
                ", assigned=" + assigned +
                '}';
    }
}
