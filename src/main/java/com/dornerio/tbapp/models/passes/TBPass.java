/*
 * Holds one purchasable pass offer: its pricing, validity window, coupon state and display flags.
 * Gson fills it from JSON, mapping the annotated fields to the keys named in their annotations.
 * Android components pass it to each other through Parcelable, but a parcel round trip carries
 * only a subset of the fields. Helper methods derive the discount percentage, the days left, a
 * duration label and the expiry check from the stored strings and numbers. compareTo orders passes
 * by cost only when the category asks for cost sorting.
 */
package com.dornerio.tbapp.models.passes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.bundles.DraveToBundle;
import com.dornerio.tbapp.models.dynamicCoupons.Coupon;
import com.dornerio.tbapp.models.referral.ReferInformationItem;
import com.dornerio.tbapp.models.tb_super.goalpage.PaymodePartnersDeeplinkBundle;
import com.dornerio.tbapp.models.tbpass.TestPassOffersMetadata;
import com.dornerio.tbapp.resource_module.R;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TBPass implements Parcelable ,Comparable<TBPass> ,Cloneable{

    /**
     * Compared case-insensitively against type; the learning-pass value is what isValneTro checks
     * for.
     */
    public static final String PASS_TYPE_LEARNING_PASS = "LearningPass";
    public static final String PASS_TYPE_TB_PASS = "TBPass";
    public static final String PASS_TYPE_BOTH = "Both";


    /**
     * Reads fields in exactly the order writeToParcel writes them, so a field added to one side
     * must be added to the other at the same position. Fields not read here keep their initializer
     * values, for example pricePerMonth stays -1, categoryObj, offers and coupon stay null, and
     * currentTime is the unparcelling moment.
     */
    protected TBPass(Parcel in) {
        _id = in.readString();
        title = in.readString();
        titles = in.readString();
        description = in.readString();
        type = in.readString();
        cost = in.readInt();
        oldCost = in.readInt();
        validity = in.readLong();
        availFrom = in.readString();
        availTill = in.readString();
        validityString = in.readString();
        isRecommended = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        colorHex = in.readString();
        expiry = in.readString();
        isHighlight = in.readByte() != 0;
        stopEvents = in.readByte() != 0;
        paymentMethod = in.readString();
        descriptions = in.readString();
        couponCode = in.readString();
        // The nested item is itself Parcelable, so its class loader is passed for the framework to
        // rebuild it.
        referInformationItem = in.readParcelable(ReferInformationItem.class.getClassLoader());
        // Decodes the three-state flag: byte 0 gives null, 1 gives true, and any other value (2 as
        // written) gives false.
        byte couponAppliedVal = in.readByte();
        couponApplied = couponAppliedVal == 0x00 ? null : couponAppliedVal == 0x01;
        // A presence byte comes before each nullable Integer; 0 means null with no int following,
        // so reading an int unconditionally would shift every later read.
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
        isJuspayTrans = in.readByte() != 0;
    }

    /**
     * Compares a broad set of fields, but coupon, havePass, validityString, isCouponApplied,
     * priceDrop, draveToBundle and the item/screen/discount tracking fields do not affect
     * equality. categoryObj is compared by reference because CategoryObject defines no equals, and
     * currentTime is included, so two passes built at different moments differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TBPass)) return false;
        TBPass tbPass = (TBPass) o;
        return getCost() == tbPass.getCost() &&
                getOldCost() == tbPass.getOldCost() &&
                getValidity() == tbPass.getValidity() &&
                isRecommended() == tbPass.isRecommended() &&
                isHidden() == tbPass.isHidden() &&
                isHighlight() == tbPass.isHighlight() &&
                isStopEvents() == tbPass.isStopEvents() &&
                pricePerMonth == tbPass.pricePerMonth &&
                getCouponApplied() == tbPass.getCouponApplied() &&
                newPricePerMonth == tbPass.newPricePerMonth &&
                durationInDays == tbPass.durationInDays &&
                oldPricePerMonth == tbPass.oldPricePerMonth &&
                isSelected == tbPass.isSelected &&
                isTheOnlyTestPass == tbPass.isTheOnlyTestPass &&
                Objects.equals(get_id(), tbPass.get_id()) &&
                Objects.equals(getTitle(), tbPass.getTitle()) &&
                Objects.equals(getTitles(), tbPass.getTitles()) &&
                Objects.equals(getDescription(), tbPass.getDescription()) &&
                Objects.equals(getType(), tbPass.getType()) &&
                Objects.equals(getAvailFrom(), tbPass.getAvailFrom()) &&
                Objects.equals(getAvailTill(), tbPass.getAvailTill()) &&
                Objects.equals(getColorHex(), tbPass.getColorHex()) &&
                Objects.equals(getExpiry(), tbPass.getExpiry()) &&
                Objects.equals(getCategoryObj(), tbPass.getCategoryObj()) &&
                Objects.equals(getPaymentMethod(), tbPass.getPaymentMethod()) &&
                Objects.equals(descriptions, tbPass.descriptions) &&
                Objects.equals(offers, tbPass.offers) &&
                Objects.equals(getGroupPurchaseDiscounts(), tbPass.getGroupPurchaseDiscounts()) &&
                Objects.equals(getCouponCode(), tbPass.getCouponCode()) &&
                Objects.equals(getCouponApplied(), tbPass.getCouponApplied()) &&
                Objects.equals(costAfterDiscount, tbPass.costAfterDiscount) &&
                Objects.equals(costBeforeDiscount, tbPass.costBeforeDiscount) &&
                Objects.equals(durationDesc, tbPass.durationDesc) &&
                Objects.equals(couponAppliedText, tbPass.couponAppliedText) &&
                Objects.equals(currentTime, tbPass.currentTime) &&
                Objects.equals(offerType, tbPass.offerType) &&
                Objects.equals(clickText, tbPass.clickText) &&
                Objects.equals(module, tbPass.module) &&
                Objects.equals(testPassOffersMetadata, tbPass.testPassOffersMetadata) &&
                Objects.equals(referInformationItem, tbPass.referInformationItem) &&
                Objects.equals(isJuspayTrans, tbPass.isJuspayTrans);
    }

    /**
     * Hashes the same fields that equals compares, so changing either list means changing the
     * other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(get_id(),
                getTitle(),
                getTitles(),
                getDescription(),
                getType(),
                getCost(),
                getOldCost(),
                getValidity(),
                getAvailFrom(),
                getAvailTill(),
                isRecommended(),
                isHidden(),
                getColorHex(),
                getExpiry(),
                isHighlight(),
                getCategoryObj(),
                isStopEvents(),
                getPaymentMethod(),
                descriptions,
                offers,
                pricePerMonth,
                getGroupPurchaseDiscounts(),
                getCouponCode(),
                getCouponApplied(),
                getCouponApplied(),
                costAfterDiscount,
                costBeforeDiscount,
                newPricePerMonth,
                durationInDays,
                durationDesc,
                oldPricePerMonth,
                isSelected,
                couponAppliedText,
                currentTime,
                offerType,
                isTheOnlyTestPass,
                clickText,
                module,
                testPassOffersMetadata,
                referInformationItem,
                isJuspayTrans
        );
    }

    /**
     * Android looks up this static CREATOR to unparcel the object; it delegates to the parcel
     * constructor.
     */
    public static final Creator<TBPass> CREATOR = new Creator<TBPass>() {
        @Override
        public TBPass createFromParcel(Parcel in) {
            return new TBPass(in);
        }

        @Override
        public TBPass[] newArray(int size) {
            return new TBPass[size];
        }
    };

    public String paymentMethod = "";

    public String descriptions = "";

    /**
     * sort and sortOrder drive compareTo: cost sorting happens only when sort is "cost". As an
     * inner class, each instance is tied to an enclosing TBPass.
     */
    public class CategoryObject {
        public String sort;
        public String sortOrder;
        public int order;
    }

    public String _id;
    public String title;
    public String titles;
    public String description;
    public String type;

    public int cost;
    public int oldCost;
    /**
     * Starts at -1 while the other price fields start at 0; it is not parcelled, so an unparcelled
     * copy is back at -1.
     */
    public int pricePerMonth = -1;

    public long validity;
    public String availFrom;
    public String availTill;

    public boolean isRecommended;
    public boolean isHidden;
    public String colorHex;

    public String expiry;
    public String validityString;

    public boolean isHighlight;

    public Offers offers;
    public CategoryObject categoryObj;

    public boolean stopEvents;

    public String couponCode = "";

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Keeps couponCode in step with the coupon object; coupon must not be null, since its code is
     * read first.
     */
    public void setCoupon(Coupon coupon) {
        couponCode = coupon.getCode();
        this.coupon = coupon;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Filled from the JSON key "coupon"; it is not parcelled or compared in equals.
     */
    @SerializedName("coupon")
    @Expose
    private Coupon coupon = null;


    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Nullable on purpose: the parcel format keeps null, true and false apart, and
     * getDiscountPercent branches on this flag.
     */
    public Boolean couponApplied = false;
    public boolean isCouponApplied = false;
    /**
     * Both discount totals default to 0 but may be null; the parcel keeps null apart from 0 with a
     * presence byte.
     */
    public Integer costAfterDiscount = 0;
    public Integer costBeforeDiscount = 0;

    private PaymodePartnersDeeplinkBundle paymodePartnersDeeplinkBundle = null;

    public PaymodePartnersDeeplinkBundle getPaymodePartnersDeeplinkBundle() {
        return paymodePartnersDeeplinkBundle;
    }

    public void setPaymodePartnersDeeplinkBundle(PaymodePartnersDeeplinkBundle paymodePartnersDeeplinkBundle) {
        this.paymodePartnersDeeplinkBundle = paymodePartnersDeeplinkBundle;
    }

    public Boolean getCouponApplied() {
        return couponApplied;
    }

    public void setCouponApplied(Boolean couponApplied) {
        this.couponApplied = couponApplied;
    }

    public String durationDesc;
    public int newPricePerMonth = 0;
    public int durationInDays = 0;
    public int oldPricePerMonth = 0;
    public boolean isSelected = false;
    public String couponAppliedText = "";
    /**
     * Set when the object is built and compared in equals and hashCode.
     */
    public Date currentTime = new Date();
    public String offerType = "";
    public boolean shouldShowCouponAppliedAnimation;
    public boolean isTheOnlyTestPass = false;

    public boolean havePass = false;

    /**
     * Filled from the JSON key "groupPurchaseDiscounts"; null until deserialized or set, and not
     * parcelled.
     */
    @SerializedName("groupPurchaseDiscounts")
    @Expose
    private List<GroupPurchaseDiscount> groupPurchaseDiscounts = null;

    /**
     * Written as the last byte of the parcel, after the discount totals.
     */
    @SerializedName("isJuspayTrans")
    @Expose
    public boolean isJuspayTrans ;


    public TBPass() {
    }

    public String getAvailFrom() {
        return availFrom;
    }

    public Date getAvailFromDate() {
        if (expiry == null)
            return null;
        return AppUtils.parseServerTime(availFrom);
    }

    public String getAvailTill() {
        return availTill;
    }

    /**
     * Returns null when expiry is unset; otherwise it parses expiry again on every call.
     */
    public Date getExpiryDate() {
        if (expiry == null)
            return null;
        return AppUtils.parseServerTime(expiry);
    }

    /**
     * Needs a set expiry, because getExpiryDate returns null otherwise. Whole days are truncated,
     * then 1 is added: with expiry 36 hours away, 1.5 days truncates to 1, giving 2.
     */
    public int getDaysLeft() {
        Date currentDate = new Date();
        return (int) ((getExpiryDate().getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24)) + 1;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public int getCost() {
        return cost;
    }

    /**
     * With a coupon, the percent comes from the discount totals: before 500 and after 400 gives
     * 100/500 = 20. Otherwise it uses oldCost against cost: 1000 and 750 give 25, and oldCost 0
     * gives 0 so that it never divides by zero.
     */
    public int getDiscountPercent() {
        if (couponApplied){
            return Math.round(((float) (costBeforeDiscount - costAfterDiscount) / costBeforeDiscount) * 100);
        }
        else {
            if (oldCost == 0) return 0;
            return Math.round(((float) (oldCost - cost) / oldCost) * 100);
        }
    }

    /**
     * Builds a localized label by replacing {period} in a string resource.
     */
    public String getDuration(Context context) {
        int duration = (int) (validity / (1000 * 60 * 60 * 24)) / 1000000;
        // Below 30 the label counts days, exactly 30 reads as one month, and above that it counts
        // whole months by integer division: 95 gives 3, 45 gives 1.
        if (duration < 30) {
            return context.getString(R.string.for_n_days).replace("{period}", "" + duration);
        } else if (duration == 30) {
            return context.getString(R.string.for_n_month).replace("{period}", "1");
        } else {
            return context.getString(R.string.for_n_month).replace("{period}", "" + duration / 30);
        }
    }

    public int getOldCost() {
        return oldCost;
    }

    public long getValidity() {
        return validity;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getTitle() {
        return title;
    }

    public String getTitles() {
        return titles;
    }

    public boolean isStopEvents() {
        return stopEvents;
    }

    public String get_id() {
        return _id;
    }

    public String getExpiry() {
        return expiry;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    /**
     * A pass counts as a test pass when type equals "globalPass" ignoring case; a null or empty
     * type is never one.
     */
    public boolean isTestPass() {
        return !TextUtils.isEmpty(type) && type.equalsIgnoreCase("globalPass");
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public void setAvailFrom(String availFrom) {
        this.availFrom = availFrom;
    }

    public void setAvailTill(String availTill) {
        this.availTill = availTill;
    }

    public CategoryObject getCategoryObj() {
        return categoryObj;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setCategoryObj(CategoryObject categoryObj) {
        this.categoryObj = categoryObj;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setOldCost(int oldCost) {
        this.oldCost = oldCost;
    }

    public void setStopEvents(boolean stopEvents) {
        this.stopEvents = stopEvents;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * False when there is no expiry or it is already past; a current time exactly at expiry still
     * counts as valid.
     */
    public boolean isUnderValidity() {
        if (getExpiryDate() == null) {
            return false;
        } else if (new Date().getTime() > getExpiryDate().getTime()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches type against the learning-pass constant ignoring case; an empty type gives false.
     */
    public boolean isValneTro() {
        return !TextUtils.isEmpty(type) && type.equalsIgnoreCase(PASS_TYPE_LEARNING_PASS);
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public List<GroupPurchaseDiscount> getGroupPurchaseDiscounts() {
        return groupPurchaseDiscounts;
    }

    public void setGroupPurchaseDiscounts(List<GroupPurchaseDiscount> groupPurchaseDiscounts) {
        this.groupPurchaseDiscounts = groupPurchaseDiscounts;
    }

    /**
     * These tracking fields are not parcelled and do not take part in equals.
     */
    public String clickText = "";
    public String module = "";
    public String itemId  = "";
    public String itemType  = "";
    public String screen  = "";
    public String discountType  = "";
    public Long discountValue = 0L;

    /**
     * Starts as a non-null instance, so equals and hashCode compare a real object unless it is
     * replaced.
     */
    public TestPassOffersMetadata testPassOffersMetadata = new TestPassOffersMetadata();

    public ReferInformationItem getReferInformationItem() {
        return referInformationItem;
    }

    public void setReferInformationItem(ReferInformationItem referInformationItem) {
        this.referInformationItem = referInformationItem;
    }

    /**
     * Filled from the JSON key "referrer" and carried through the parcel as a nested Parcelable.
     */
    @SerializedName("referrer")
    @Expose
    private ReferInformationItem referInformationItem;

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the format the parcel constructor reads back; the two must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(titles);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeInt(cost);
        dest.writeInt(oldCost);
        dest.writeLong(validity);
        dest.writeString(availFrom);
        dest.writeString(availTill);
        dest.writeString(validityString);
        dest.writeByte((byte) (isRecommended ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeString(colorHex);
        dest.writeString(expiry);
        dest.writeByte((byte) (isHighlight ? 1 : 0));
        dest.writeByte((byte) (stopEvents ? 1 : 0));
        dest.writeString(paymentMethod);
        dest.writeString(descriptions);
        dest.writeString(couponCode);
        dest.writeParcelable(referInformationItem,flags);
        // Encodes the three-state flag: null as 0, true as 1, false as 2.
        dest.writeByte((byte) (couponApplied == null ? 0x00 : couponApplied ? 0x01 : 0x02));
        // The presence byte lets the reader tell null from a real value; a non-null value adds a 1
        // byte plus the int.
        if (costAfterDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costAfterDiscount);
        }
        if (costBeforeDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costBeforeDiscount);
        }
        dest.writeByte((byte) (isJuspayTrans ? 1 : 0));
    }

    /**
     * Returns 0 unless this pass's categoryObj says to sort by "cost" and the other pass has a
     * category too. The direction comes from this pass's sortOrder only.
     */
    @Override
    public int compareTo(TBPass obj) {
        if (categoryObj == null || obj == null || obj.categoryObj == null ||
                categoryObj.sort == null || !categoryObj.sort.equals("cost")) {
            return 0;
        }
        // -1 when this cost is lower, otherwise 1, so equal costs also yield 1 rather than 0.
        int multiplier = (cost < obj.cost) ? -1 : 1;

        // An empty sortOrder or "asc" sorts cheaper passes first; any other value flips the sign.
        if (TextUtils.isEmpty(categoryObj.sortOrder) || categoryObj.sortOrder.equals("asc")) {
            return multiplier;
        } else {
            // desc or other
            return -1 * multiplier;
        }
    }

    /**
     * Neither priceDrop nor draveToBundle is parcelled or compared, so a parcelled copy resets
     * them to 0 and null.
     */
    public int priceDrop = 0;
    public DraveToBundle draveToBundle = null;
}
