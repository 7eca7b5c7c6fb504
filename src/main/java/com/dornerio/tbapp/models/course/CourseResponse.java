/*
 * Carries a course product reply and what the app adds to it on the way to checkout, and is
 * parcelled by hand. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so a field added to one must go into the other at the same place. valneTroMetadata and
 * courseMetadata are transient: Gson skips them and the parcel leaves them out, so a copy read
 * from a parcel has both null. getSolnoDorIds and getInstructorIds read the educator flags in
 * data's class properties.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails;
import com.dornerio.tbapp.models.velviRa.Emi;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A course product as the server sends it ({"success","message","curTime","data"}), plus what the
 * app works out and carries with it to checkout: coupon, pass metadata, course status and
 * instalments.
 */
@Keep
public class CourseResponse implements Parcelable {

    /** Values of courseStatus. */
    public static final int STATUS_NORMAL = 0;
    /**
     * courseStatus holds one of these three values; setCourseStatus does not check what it is
     * given.
     */
    public static final int STATUS_BATCH_FULL = 1;
    public static final int STATUS_ENROLLMENT_OVER = 2;

    public static final Creator<CourseResponse> CREATOR = new Creator<CourseResponse>() {
        @Override
        public CourseResponse createFromParcel(Parcel in) {
            return new CourseResponse(in);
        }

        @Override
        public CourseResponse[] newArray(int size) {
            return new CourseResponse[size];
        }
    };

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("curTime")
    private String curTime;

    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * couponCode and courseStatus start at "" and STATUS_NORMAL; Gson can use the no-arg
     * constructor, so these starting values also hold for parsed objects whose JSON lacks them.
     */
    private String couponCode = "";
    private Integer priceWithoutCoupon;
    private List<Emi> emisWithoutCoupon;
    private InstalmentDetails instalmentDetails;
    private String itemId;
    private String itemType;
    private boolean fromModuleStateDeepLink;
    private int courseStatus = STATUS_NORMAL;
    private transient ValneTroMetadata valneTroMetadata;
    private transient CourseMetadata courseMetadata;

    public CourseResponse() {
    }

    protected CourseResponse(Parcel in) {
        // readValue pairs with writeValue, so a null success or priceWithoutCoupon comes back as
        // null.
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        message = in.readString();
        curTime = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
        couponCode = in.readString();
        priceWithoutCoupon = (Integer) in.readValue(Integer.class.getClassLoader());
        // A 1 means a list follows and a 0 means it was null, so null and empty stay apart: an
        // empty list writes 1 and comes back as an empty ArrayList.
        if (in.readInt() == 1) {
            emisWithoutCoupon = new ArrayList<>();
            in.readList(emisWithoutCoupon, Emi.class.getClassLoader());
        }
        instalmentDetails = in.readParcelable(InstalmentDetails.class.getClassLoader());
        itemId = in.readString();
        itemType = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false.
        fromModuleStateDeepLink = in.readByte() != 0;
        courseStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeString(message);
        dest.writeString(curTime);
        // data and instalmentDetails are written as Parcelables with the same flags; a null one is
        // written as null and read back as null.
        dest.writeParcelable(data, flags);
        dest.writeString(couponCode);
        dest.writeValue(priceWithoutCoupon);
        dest.writeInt(emisWithoutCoupon == null ? 0 : 1);
        if (emisWithoutCoupon != null) dest.writeList(emisWithoutCoupon);
        dest.writeParcelable(instalmentDetails, flags);
        dest.writeString(itemId);
        dest.writeString(itemType);
        dest.writeByte((byte) (fromModuleStateDeepLink ? 1 : 0));
        dest.writeInt(courseStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The server time in milliseconds, or null when curTime is missing or unreadable. */
    public Long getCurrentTimeInMilliseconds() {
        // A null curTime returns null at once; otherwise the result is null only when
        // parseServerTime returns null.
        if (curTime == null) return null;
        Date date = AppUtils.parseServerTime(curTime);
        return date == null ? null : date.getTime();
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public Data getData() {
        return data;
    }

    /** Ids of the course's educators flagged as guest speakers (solnoDor) in its class properties. */
    public List<String> getSolnoDorIds() {
        return flaggedInstructorIds(true);
    }

    /** Ids of the course's educators flagged as instructors in its class properties. */
    public List<String> getInstructorIds() {
        return flaggedInstructorIds(false);
    }

    /**
     * Returns an empty list when data, product, class properties or instructors is null. Each flag
     * is tested with Boolean.TRUE.equals, so a null flag counts as false. Example: [{a, instructor
     * true}, {b, solnoDor true, instructor null}] gives [a] for instructors and [b] for solnoDor.
     * An entry with both flags true lands in both lists, and order and duplicates are kept.
     */
    private List<String> flaggedInstructorIds(boolean solnoDor) {
        List<String> ids = new ArrayList<>();
        if (data == null || data.getProduct() == null || data.getProduct().getClassProperties() == null
                || data.getProduct().getClassProperties().getInstructors() == null) {
            return ids;
        }
        for (ClassProperties.InstructorFlag flag : data.getProduct().getClassProperties().getInstructors()) {
            if (Boolean.TRUE.equals(solnoDor ? flag.getSolnoDor() : flag.getInstructor())) {
                ids.add(flag.getId());
            }
        }
        // A new list on each call, so callers may change it freely.
        return ids;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getPriceWithoutCoupon() {
        return priceWithoutCoupon;
    }

    public void setPriceWithoutCoupon(Integer priceWithoutCoupon) {
        this.priceWithoutCoupon = priceWithoutCoupon;
    }

    public List<Emi> getEmisWithoutCoupon() {
        return emisWithoutCoupon;
    }

    public void setEmisWithoutCoupon(List<Emi> emisWithoutCoupon) {
        this.emisWithoutCoupon = emisWithoutCoupon;
    }

    public InstalmentDetails getInstalmentDetails() {
        return instalmentDetails;
    }

    public void setInstalmentDetails(InstalmentDetails instalmentDetails) {
        this.instalmentDetails = instalmentDetails;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public boolean getFromModuleStateDeepLink() {
        return fromModuleStateDeepLink;
    }

    public void setFromModuleStateDeepLink(boolean fromModuleStateDeepLink) {
        this.fromModuleStateDeepLink = fromModuleStateDeepLink;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public ValneTroMetadata getValneTroMetadata() {
        return valneTroMetadata;
    }

    public void setValneTroMetadata(ValneTroMetadata valneTroMetadata) {
        this.valneTroMetadata = valneTroMetadata;
    }

    public CourseMetadata getCourseMetadata() {
        return courseMetadata;
    }

    public void setCourseMetadata(CourseMetadata courseMetadata) {
        this.courseMetadata = courseMetadata;
    }
}
