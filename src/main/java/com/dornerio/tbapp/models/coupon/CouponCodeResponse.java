/*
 * Gson-mapped reply holding a server time, a message, a success flag and a coupon details object
 * under the data key, plus a coupon code string kept alongside them.
 */
package com.dornerio.tbapp.models.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponCodeResponse {
    @SerializedName("curTime")
    private String curTime;
    @SerializedName("message")
    private String message;
    /**
     * A boxed Boolean, so it is null when the key is missing, and unboxing getSuccess inside a
     * condition then throws.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("data")
    private CouponCodeDetails couponCodeDetails;

    /**
     * Has no SerializedName and starts as an empty string rather than null. setCouponCode replaces
     * it.
     */
    public String couponCode = "";

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public CouponCodeDetails getCouponCodeDetails() {
        return couponCodeDetails;
    }

    public void setCouponCodeDetails(CouponCodeDetails couponCodeDetails) {
        this.couponCodeDetails = couponCodeDetails;
    }
    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
