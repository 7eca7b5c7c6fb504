/*
 * Holds the course response fields that Gson maps from JSON keys, and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order: product, the two nullable flags, the unenrolled byte, offers, the
 * referral item, then labels and instructors as JSON strings. The two maps go through Gson text
 * rather than the Parcel's own map support, so each round trip builds new map and value objects.
 * The getters and setters hand out and store the given references unchanged.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.dornerio.tbapp.models.offers.Offer;
import com.dornerio.tbapp.models.referral.ReferInformationItem;
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The data of a course response: the product, the student's purchase and enrolment state, the
 * running offer, the referral information, the labels keyed by course id and the educators by id.
 */
@Keep
public class Data implements Parcelable {

    /**
     * CREATOR is the static field the Android Parcelable contract looks up to rebuild instances,
     * and it delegates to the Parcel constructor.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Expose
    @SerializedName("product")
    private Product product;

    @Expose
    @SerializedName("hasPurchased")
    private Boolean isPurchased;

    @Expose
    @SerializedName("hasEnrolled")
    private Boolean hasEnrolled;

    @Expose
    @SerializedName("hasUnEnrolled")
    private boolean hasUnEnrolled;

    @Expose
    @SerializedName("offers")
    private Offer offers;

    @Expose
    @SerializedName("referInformationItem")
    private ReferInformationItem referInformationItem;

    @Expose
    @SerializedName("labels")
    private Map<String, LabelData> labels;

    @Expose
    @SerializedName("instructors")
    private Map<String, Instructor> instructors;

    public Data() {
    }

    protected Data(Parcel in) {
        product = in.readParcelable(Product.class.getClassLoader());
        // readValue keeps a null Boolean as null, which a single byte could not do. It must pair
        // with writeValue in writeToParcel.
        isPurchased = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasEnrolled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // hasUnEnrolled is a primitive, so one byte is enough, and any nonzero byte reads as true.
        hasUnEnrolled = in.readByte() != 0;
        offers = in.readParcelable(Offer.class.getClassLoader());
        referInformationItem = in.readParcelable(ReferInformationItem.class.getClassLoader());
        // A null string means the map was null when written. Otherwise Gson parses the JSON back,
        // and the TypeToken keeps LabelData as the value type, so entries are not left as generic
        // maps.
        String labelsJson = in.readString();
        labels = labelsJson == null ? null
                : new Gson().fromJson(labelsJson, new TypeToken<Map<String, LabelData>>() {}.getType());
        String instructorsJson = in.readString();
        instructors = instructorsJson == null ? null
                : new Gson().fromJson(instructorsJson, new TypeToken<Map<String, Instructor>>() {}.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the read order in the Parcel constructor. A new field has to go at the
        // same position in both places.
        dest.writeParcelable(product, flags);
        dest.writeValue(isPurchased);
        dest.writeValue(hasEnrolled);
        dest.writeByte((byte) (hasUnEnrolled ? 1 : 0));
        dest.writeParcelable(offers, flags);
        dest.writeParcelable(referInformationItem, flags);
        // An empty map is written as "{}" and reads back as an empty map, while a null map is
        // written as a null string.
        dest.writeString(labels == null ? null : new Gson().toJson(labels));
        dest.writeString(instructors == null ? null : new Gson().toJson(instructors));
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the contents are file descriptors.
        return 0;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Can return null when the JSON had no hasPurchased key, because the field is a boxed Boolean,
     * and unboxing that null throws.
     */
    public Boolean getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(Boolean isPurchased) {
        this.isPurchased = isPurchased;
    }

    public Boolean getHasEnrolled() {
        return hasEnrolled;
    }

    public void setHasEnrolled(Boolean hasEnrolled) {
        this.hasEnrolled = hasEnrolled;
    }

    /**
     * There is no setter, so only Gson or the Parcel constructor sets hasUnEnrolled.
     */
    public boolean getHasUnEnrolled() {
        return hasUnEnrolled;
    }

    public Offer getOffers() {
        return offers;
    }

    public void setOffers(Offer offers) {
        this.offers = offers;
    }

    public ReferInformationItem getReferInformationItem() {
        return referInformationItem;
    }

    public void setReferInformationItem(ReferInformationItem referInformationItem) {
        this.referInformationItem = referInformationItem;
    }

    public Map<String, LabelData> getLabels() {
        return labels;
    }

    public void setLabels(Map<String, LabelData> labels) {
        this.labels = labels;
    }

    /** The course's educators and guest speakers by id. */
    public Map<String, Instructor> getInstructors() {
        return instructors;
    }

    public void setInstructors(Map<String, Instructor> instructors) {
        this.instructors = instructors;
    }
}
