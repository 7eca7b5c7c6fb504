/*
 * Gson model of a lightning deal: discount type and value, price, stock and usage counts, a
 * per-account limit, start and end times as raw strings, and images. Only isOfferActive adds
 * logic, checking the end time against a Date the caller supplies. The start time is stored but
 * never consulted.
 */
package com.dornerio.tbapp.models.passes;

import com.dornerio.tbapp.libs.AppUtils;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightningDeal {

    @SerializedName("discountType")
    @Expose
    private String discountType;
    /**
     * Primitive ints default to 0 when their JSON key is missing, so an absent value and a real
     * zero look the same.
     */
    @SerializedName("discountValue")
    @Expose
    private int discountValue;
    /**
     * Kept as a server-format string that isOfferActive parses again on each call.
     */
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
     * Returns true only when endTime passes AppUtils.isValidDate and its parsed Date is strictly
     * after current. An end equal to current, a failed validity check, or any exception thrown
     * while checking or parsing all return false. Example: with an end of 10:00, a current time of
     * 09:59 gives true and 10:00 gives false.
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
