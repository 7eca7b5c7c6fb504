/*
 * Gson-mapped payload for the referral screen: it nests one Referrals and one Referrer object
 * beside a cashback amount, a purchase flag and four image URLs. The URL fields are public, and
 * largeImageUrl and smallImageUrl have no accessors here, so code reads them as fields directly.
 */
package com.dornerio.tbapp.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The Integer and Boolean fields are boxed, so a key missing from the JSON leaves null, and
     * unboxing such a value throws NullPointerException.
     */
    @Expose
    @SerializedName("cashbackAmount")
    private Integer cashbackAmount;

    @Expose
    @SerializedName("hasPurchased")
    private Boolean hasPurchased;

    @Expose
    @SerializedName("largeImageUrl")
    public String largeImageUrl;

    @Expose
    @SerializedName("referrals")
    private Referrals referrals;

    @Expose
    @SerializedName("referrer")
    private Referrer referrer;

    public Integer getCashbackAmount() {
        return cashbackAmount;
    }

    public Boolean getHasPurchased() {
        return hasPurchased;
    }

    public Referrals getReferrals() {
        return referrals;
    }

    public Referrer getReferrer() {
        return referrer;
    }

    @Expose
    @SerializedName("smallImageUrl")
    public String smallImageUrl;

    @Expose
    @SerializedName("smallReferrerUrl")
    public String smallReferrerUrl;

    public String getSmallReferrerUrl() {
        return smallReferrerUrl;
    }

    public String getSmallRefereeUrl() {
        return smallRefereeUrl;
    }

    @Expose
    @SerializedName("smallRefereeUrl")
    public String smallRefereeUrl;



    public void setCashbackAmount(Integer cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setHasPurchased(Boolean hasPurchased) {
        this.hasPurchased = hasPurchased;
    }

    public void setReferrals(Referrals referrals) {
        this.referrals = referrals;
    }

    public void setReferrer(Referrer referrer) {
        this.referrer = referrer;
    }

    public void setSmallRefereeUrl(String smallRefereeUrl) {
        this.smallRefereeUrl = smallRefereeUrl;
    }

    public void setSmallReferrerUrl(String smallReferrerUrl) {
        this.smallReferrerUrl = smallReferrerUrl;
    }
}
