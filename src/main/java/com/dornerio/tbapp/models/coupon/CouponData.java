/*
 * Gson-mapped pricing for a coupon: an id, three cost figures, a discount type and value, EMI
 * entries and a description. The id, costs and description have getters and setters, while the
 * discount and EMI fields are public.
 */
package com.dornerio.tbapp.models.coupon;

import com.dornerio.tbapp.models.velviRa.Emi;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponData {
    @SerializedName("_id")
    private String id;
    /**
     * All three cost fields are boxed Integers, so each one is null when its key is absent and
     * must be checked before any arithmetic.
     */
    @SerializedName("oldCost")
    private Integer oldCost;
    @SerializedName("originalCost")
    private Integer originalCost;
    @SerializedName("cost")
    private Integer cost;
    private String couponDesc;

    @SerializedName("discountType")
    public String discountType;

    @SerializedName("discountValue")
    public Long discountValue;

    @Expose
    @SerializedName("emis")
    public List<Emi> emis;

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public Integer getCost() {
        return cost;
    }
    public void setCost(Integer cost) {
        this.cost = cost;
    }
    public Integer getOldCost() {
        return oldCost;
    }
    public void setOldCost(Integer oldCost) {
        this.oldCost = oldCost;
    }
    public Integer getOriginalCost() {
        return originalCost;
    }
    public void setOriginalCost(Integer originalCost) {
        this.originalCost = originalCost;
    }

    @Override
    public String toString() {
        // Prints only cost and id, for example CouponData{cost=499, id='abc'}. The discount, EMI
        // and other cost fields do not appear.
        return "CouponData{" +
                "cost=" + cost +
                ", id='" + id + '\'' +
                '}';
    }
}
