/*
 * Gson model of a normal deal with the same fields, JSON keys and end-time check as LightningDeal.
 * It is kept as its own type so Offers can hold a normalDeal and a lightningDeal side by side.
 */
package com.dornerio.tbapp.models.passes;

import com.dornerio.tbapp.libs.AppUtils;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NormalDeal {

    @SerializedName("discountType")
    @Expose
    private String discountType;
    /**
     * As with every int field here, a missing key reads as 0.
     */
    @SerializedName("discountValue")
    @Expose
    private int discountValue;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("imageInfo")
    @Expose
    private ImageInfo imageInfo;
    @SerializedName("numUsed")
    @Expose
    private int numUsed;
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * Stored only, since isOfferActive looks at endTime alone.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("useLimitPerAccount")
    @Expose
    private int useLimitPerAccount;

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public int getNumUsed() {
        return numUsed;
    }

    public void setNumUsed(int numUsed) {
        this.numUsed = numUsed;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getUseLimitPerAccount() {
        return useLimitPerAccount;
    }

    public void setUseLimitPerAccount(int useLimitPerAccount) {
        this.useLimitPerAccount = useLimitPerAccount;
    }

    /**
     * The reference instant comes from the caller, so one Date can be used to judge many deals
     * alike. The result is true only if endTime passes AppUtils.isValidDate and parses to a Date
     * strictly after current. Any exception from the check or the parse is caught and gives false
     * instead of propagating. Example: an end of 18:00 against 17:00 gives true, and against 18:00
     * gives false.
     */
    public boolean isOfferActive(Date current) {
        try {
            if (AppUtils.isValidDate(endTime)) {
                Date offerEndTime = AppUtils.parseServerTime(endTime);
                return offerEndTime.after(current);
            }
        } catch (Exception ignored) {

        }
        return false;
    }
}
