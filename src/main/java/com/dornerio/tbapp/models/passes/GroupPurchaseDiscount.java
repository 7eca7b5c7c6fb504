/*
 * Value object for one group-purchase tier that pairs a quantity with an overall discount, filled
 * from JSON by Gson. Equality and hashing both cover the two fields, so equal tiers match in
 * hash-based collections.
 */
package com.dornerio.tbapp.models.passes;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupPurchaseDiscount {

    /**
     * Boxed Integer, so a missing key stays null instead of reading as 0.
     */
    @SerializedName("overAllDiscount")
    @Expose
    private Integer overAllDiscount;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public Integer getOverAllDiscount() {
        return overAllDiscount;
    }

    public void setOverAllDiscount(Integer overAllDiscount) {
        this.overAllDiscount = overAllDiscount;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null and admits subclasses.
        if (!(o instanceof GroupPurchaseDiscount)) return false;
        GroupPurchaseDiscount that = (GroupPurchaseDiscount) o;
        // Objects.equals treats two nulls as equal, so (10, 5) equals (10, 5) and (null, 5) equals
        // (null, 5).
        return Objects.equals(getOverAllDiscount(), that.getOverAllDiscount()) &&
                Objects.equals(getQuantity(), that.getQuantity());
    }

    @Override
    public int hashCode() {
        // Built from the same two getters as equals, so equal tiers always hash alike.
        return Objects.hash(getOverAllDiscount(), getQuantity());
    }
}
