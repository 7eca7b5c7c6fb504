/*
 * A pass offered to the user, holding its identity, title and descriptions, type, current and old
 * cost, validity, availability and expiry strings, display flags, coupon state and group-purchase
 * tiers. It is Parcelable so it can move between Android components. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and a change to one must be mirrored in
 * the other. Date helpers parse the server-time strings through AppUtils, the discount and
 * duration helpers derive display values, and compareTo orders passes by cost when the category
 * asks for it.
 */
package com.dornerio.tbapp.models.passes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.resource_module.R;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TBValneTro implements Parcelable, Comparable<TBValneTro> {

    /**
     * Android's Parcelable contract looks up this public static CREATOR to rebuild instances, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TBValneTro> CREATOR = new Creator<TBValneTro>() {
        @Override
        public TBValneTro createFromParcel(Parcel in) {
            return new TBValneTro(in);
        }

        @Override
        public TBValneTro[] newArray(int size) {
            return new TBValneTro[size];
        }
    };
    public static final String PASS_TYPE_TB_PASS = "TBPass";
    public static final String PASS_TYPE_LEARNING_PASS = "LearningPass";
    public String _id;
    public String title;
    public String description;
    public String type;
    public int cost;

    public int oldCost;
    public long validity;
    public String availFrom;
    public String availTill;
    public boolean isRecommended;
    public boolean isHidden;
    public String colorHex;
    public String expiry;
    public boolean isHighlight;
    public boolean stopEvents;
    /**
     * These defaults apply only to new TBValneTro(). Reading a parcel overwrites them with
     * whatever was written, null included.
     */
    public String paymentMethod = "";
    public String descriptions = "";
    public CategoryObject categoryObj;
    public String couponCode = "";
    /**
     * Boxed Boolean with three parcel states, and getDiscountPercent chooses its formula from it.
     */
    public Boolean couponApplied = false;
    public Integer costAfterDiscount = 0;
    public Integer costBeforeDiscount = 0;


    /**
     * Neither this list nor categoryObj is written to the parcel, so an instance rebuilt from a
     * parcel has both null.
     */
    @SerializedName("groupPurchaseDiscounts")
    @Expose
    private List<GroupPurchaseDiscount> groupPurchaseDiscounts = null;

    public TBValneTro() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, because one mismatch shifts every later
     * read. Each nullable Integer is preceded by a presence byte: 0 means null, and anything else
     * means an int follows.
     */
    protected TBValneTro(Parcel in) {
        _id = in.readString();
        title = in.readString();
        description = in.readString();
        type = in.readString();
        cost = in.readInt();
        oldCost = in.readInt();
        validity = in.readLong();
        availFrom = in.readString();
        availTill = in.readString();
        isRecommended = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        colorHex = in.readString();
        expiry = in.readString();
        isHighlight = in.readByte() != 0;
        stopEvents = in.readByte() != 0;
        paymentMethod = in.readString();
        descriptions = in.readString();
        couponCode = in.readString();
        // 0 = null, 1 = true, 2 = false (see writeToParcel)
        byte couponAppliedVal = in.readByte();
        couponApplied = couponAppliedVal == 0x00 ? null : couponAppliedVal == 0x01;
        if (in.readByte() == 0) {
            costAfterDiscount = null;
        } else {
            costAfterDiscount = in.readInt();
        }
        if (in.readByte() == 0) {
            costBeforeDiscount = null;
        } else {
            costBeforeDiscount = in.readInt();
        }
    }

    /**
     * Re-parses expiry on every call, and a null expiry returns null without calling the parser.
     */
    public Date getExpiryDate() {
        if (expiry == null) return null;
        return AppUtils.parseServerTime(expiry);
    }

    public Date getAvailFromDate() {
        if (availFrom == null) return null;
        return AppUtils.parseServerTime(availFrom);
    }
    /**
     * The millisecond comparison is inclusive, so a pass still counts as valid at the exact expiry
     * instant, while a missing expiry counts as not valid. The getter runs twice, parsing the
     * string twice.
     */
    public boolean isUnderValidity() {
        if (getExpiryDate() == null) {
            return false;
        }
        return new Date().getTime() <= getExpiryDate().getTime();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getOldCost() {
        return oldCost;
    }

    public void setOldCost(int oldCost) {
        this.oldCost = oldCost;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    public String getAvailFrom() {
        return availFrom;
    }

    public void setAvailFrom(String availFrom) {
        this.availFrom = availFrom;
    }

    public String getAvailTill() {
        return availTill;
    }

    public void setAvailTill(String availTill) {
        this.availTill = availTill;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public boolean isStopEvents() {
        return stopEvents;
    }

    public void setStopEvents(boolean stopEvents) {
        this.stopEvents = stopEvents;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public CategoryObject getCategoryObj() {
        return categoryObj;
    }

    public void setCategoryObj(CategoryObject categoryObj) {
        this.categoryObj = categoryObj;
    }

    /**
     * With a coupon applied, the percent saved is measured from costBeforeDiscount to
     * costAfterDiscount. Otherwise it is measured from oldCost to cost, and an oldCost of 0 gives
     * 0. Example: oldCost 400 and cost 299 give 101/400*100 = 25.25, which rounds to 25, and a
     * coupon taking 500 to 400 gives 20.
     */
    public int getDiscountPercent() {
        if (couponApplied) {
            return Math.round((float) (costBeforeDiscount - costAfterDiscount) / costBeforeDiscount * 100);
        } else {
            if (oldCost == 0) return 0;
            return Math.round((float) (oldCost - cost) / oldCost * 100);
        }
    }

    /**
     * Integer division truncates to whole days, and one is added so the final partial day shows 1.
     * Example: 36 hours left gives 1 + 1 = 2, and 5 hours left gives 0 + 1 = 1.
     */
    public int getDaysLeft() {
        return (int) ((getExpiryDate().getTime() - new Date().getTime()) / (1000 * 60 * 60 * 24)) + 1;
    }

    /**
     * The string depends on the computed count n. Below 30 it fills for_n_days with n, exactly 30
     * fills for_n_month with 1, and above 30 fills for_n_month with n/30 truncated, so 75 gives 2
     * and 59 gives 1.
     */
    public String getDuration(Context context) {
        int durationInMonths = (int) (validity / (1000 * 60 * 60 * 24)) / 1000000;
        if (durationInMonths < 30)
            return context.getString(R.string.for_n_days).replace("{period}", "" + durationInMonths);
        else if (durationInMonths == 30)
            return context.getString(R.string.for_n_month).replace("{period}", "1");
        else
            return context.getString(R.string.for_n_month).replace("{period}", "" + (durationInMonths / 30));
    }

    /**
     * Orders by cost only when this pass's categoryObj has sort "cost" and the other pass also has
     * a categoryObj, and the other pass's sort settings are ignored. A null or empty sortOrder, or
     * "asc", keeps ascending order, and any other value reverses it. Every other case returns 0.
     * Example: costs 100 and 200 with sortOrder "desc" give compare = -1, negated to 1, so the
     * cheaper pass sorts after the dearer one.
     */
    @Override
    public int compareTo(TBValneTro valneTro) {
        if (categoryObj != null && valneTro != null && valneTro.categoryObj != null &&
                categoryObj.sort != null && categoryObj.sort.equals("cost")) {
            // Equal costs give 0, so passes that cost the same compare as equal.
            int order = Integer.compare(this.cost, valneTro.cost);
            if (!TextUtils.isEmpty(categoryObj.sortOrder) && !categoryObj.sortOrder.equals("asc")) {
                return -order;
            }
            return order;
        }
        return 0;
    }

    public Boolean getCouponApplied() {
        return couponApplied;
    }

    public void setCouponApplied(Boolean couponApplied) {
        this.couponApplied = couponApplied;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public List<GroupPurchaseDiscount> getGroupPurchaseDiscounts() {
        return groupPurchaseDiscounts;
    }

    public void setGroupPurchaseDiscounts(List<GroupPurchaseDiscount> groupPurchaseDiscounts) {
        this.groupPurchaseDiscounts = groupPurchaseDiscounts;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout that the Parcel constructor reads back. Each
     * boolean is written as a single byte of 1 or 0, and each nullable Integer gets a presence
     * byte before its value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeInt(cost);
        dest.writeInt(oldCost);
        dest.writeLong(validity);
        dest.writeString(availFrom);
        dest.writeString(availTill);
        dest.writeByte((byte) (isRecommended ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeString(colorHex);
        dest.writeString(expiry);
        dest.writeByte((byte) (isHighlight ? 1 : 0));
        dest.writeByte((byte) (stopEvents ? 1 : 0));
        dest.writeString(paymentMethod);
        dest.writeString(descriptions);
        dest.writeString(couponCode);
        dest.writeByte((byte) (couponApplied == null ? 0x00 : couponApplied ? 0x01 : 0x02));
        if (costAfterDiscount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(costAfterDiscount);
        }
        if (costBeforeDiscount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(costBeforeDiscount);
        }
    }


    /**
     * This is an inner class, not static, so each instance is tied to an enclosing TBValneTro.
     */
    public class CategoryObject {
        /**
         * compareTo switches on cost ordering only when this equals "cost".
         */
        public String sort;
        /**
         * Any value other than empty or "asc" makes compareTo descending.
         */
        public String sortOrder;
        public int order;
    }
}
