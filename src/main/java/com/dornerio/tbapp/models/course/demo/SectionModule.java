/*
 * Models one module of a course section as Gson maps it from JSON, plus two fields without Gson
 * annotations, isRegistered and dateToConsider. Getters expose every field, and setters cover all
 * but cardBGImage. writeToParcel flattens most fields in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. Nullable Integer and Boolean values go
 * through a marker byte so that null, true and false stay distinct. instructorDetails and
 * resourceUrls are not written, so an instance rebuilt through CREATOR has both as null.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionModule implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("oldStartTime")
    @Expose
    private String oldStartTime;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("customChat")
    @Expose
    private Boolean customChat;
    @SerializedName("embedDisqus")
    @Expose
    private Boolean embedDisqus;
    @SerializedName("availableForDownload")
    @Expose
    private Boolean availableForDownload;
    @SerializedName("isDemoClass")
    @Expose
    private Boolean isDemoClass;
    @SerializedName("instructorDetails")
    @Expose
    private List<InstructorDetail> instructorDetails;
    @SerializedName("sectionId")
    @Expose
    private String sectionId;
    @SerializedName("availableFrom")
    @Expose
    private String availableFrom;
    /**
     * An outer list of inner lists of ResourceObjects; it is not carried through the Parcel.
     */
    @SerializedName("resourceUrls")
    @Expose
    private List<List<ResourceObjects>> resourceUrls;
    @SerializedName("completeBy")
    @Expose
    private String completeBy;
    @SerializedName("cardBGImage")
    @Expose
    private String cardBGImage;
    /**
     * Has no Gson annotations; its value comes from setRegistered or from a Parcel. The Parcel
     * constructor overwrites this false initializer with whatever was written.
     */
    private Boolean isRegistered = false;
    private String dateToConsider = "";


    /**
     * Must read in exactly the order writeToParcel writes. Shifting by one entry misaligns every
     * later field, because Parcel values carry no names.
     */
    protected SectionModule(Parcel in) {
        sectionId = in.readString();
        id = in.readString();
        // Marker byte 0 means order was null and no int follows; any other value means an int
        // follows. For example, bytes 1 then 3 give order 3.
        if (in.readByte() == 0) {
            order = null;
        } else {
            order = in.readInt();
        }
        type = in.readString();
        completeBy = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        byte tmpCustomChat = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value (2 as
        // written) gives false. The next three Booleans and isRegistered use the same rule.
        customChat = tmpCustomChat == 0 ? null : tmpCustomChat == 1;
        byte tmpEmbedDisqus = in.readByte();
        embedDisqus = tmpEmbedDisqus == 0 ? null : tmpEmbedDisqus == 1;
        byte tmpAvailableForDownload = in.readByte();
        availableForDownload = tmpAvailableForDownload == 0 ? null : tmpAvailableForDownload == 1;
        byte tmpIsDemoClass = in.readByte();
        isDemoClass = tmpIsDemoClass == 0 ? null : tmpIsDemoClass == 1;
        availableFrom = in.readString();
        name = in.readString();
        oldStartTime = in.readString();
        // dateToConsider is stored as a plain string, so null survives as null.
        dateToConsider = in.readString();
        byte tmpIsRegistered = in.readByte();
        isRegistered = tmpIsRegistered == 0 ? null : tmpIsRegistered == 1;
        cardBGImage = in.readString();
    }

    public Boolean getAvailableForDownload() {
        return availableForDownload;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public String getCardBGImage() {
        return cardBGImage;
    }

    public String getCompleteBy() {
        return completeBy;
    }

    public Boolean getCustomChat() {
        return customChat;
    }

    public String getDateToConsider() {
        return dateToConsider;
    }

    public Boolean getEmbedDisqus() {
        return embedDisqus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public List<InstructorDetail> getInstructorDetails() {
        return instructorDetails;
    }

    public Boolean getIsDemoClass() {
        return isDemoClass;
    }

    public String getName() {
        return name;
    }

    public String getOldStartTime() {
        return oldStartTime;
    }

    /**
     * Null when the JSON lacks order or when the Parcel marker byte was 0.
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it into a boolean can throw.
     */
    public Boolean getRegistered() {
        return isRegistered;
    }

    public List<List<ResourceObjects>> getResourceUrls() {
        return resourceUrls;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public void setAvailableForDownload(Boolean availableForDownload) {
        this.availableForDownload = availableForDownload;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setCompleteBy(String completeBy) {
        this.completeBy = completeBy;
    }

    public void setCustomChat(Boolean customChat) {
        this.customChat = customChat;
    }

    public void setDateToConsider(String dateToConsider) {
        this.dateToConsider = dateToConsider;
    }

    public void setEmbedDisqus(Boolean embedDisqus) {
        this.embedDisqus = embedDisqus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructorDetails(List<InstructorDetail> instructorDetails) {
        this.instructorDetails = instructorDetails;
    }

    public void setIsDemoClass(Boolean isDemoClass) {
        this.isDemoClass = isDemoClass;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldStartTime(String oldStartTime) {
        this.oldStartTime = oldStartTime;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setRegistered(Boolean registered) {
        isRegistered = registered;
    }

    public void setResourceUrls(List<List<ResourceObjects>> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionId);
        dest.writeString(id);
        // The write side of the order marker. Writing no int for null keeps the reader from
        // consuming an int that was never written.
        if (order == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(order);
        }
        dest.writeString(type);
        dest.writeString(completeBy);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // Encodes null as 0, true as 1 and false as 2. For example, customChat = false writes 2,
        // which the reader maps back to false because 2 is neither 0 nor 1.
        dest.writeByte((byte) (customChat == null ? 0 : customChat ? 1 : 2));
        dest.writeByte((byte) (embedDisqus == null ? 0 : embedDisqus ? 1 : 2));
        dest.writeByte((byte) (availableForDownload == null ? 0 : availableForDownload ? 1 : 2));
        dest.writeByte((byte) (isDemoClass == null ? 0 : isDemoClass ? 1 : 2));
        dest.writeString(availableFrom);
        dest.writeString(name);
        dest.writeString(oldStartTime);
        dest.writeString(dateToConsider);
        // isRegistered uses the same encoding, so a null stored through setRegistered comes back
        // null rather than false.
        dest.writeByte((byte) (isRegistered == null ? 0 : isRegistered ? 1 : 2));
        dest.writeString(cardBGImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<SectionModule> CREATOR = new Creator<SectionModule>() {
        @Override
        public SectionModule createFromParcel(Parcel in) {
            return new SectionModule(in);
        }

        @Override
        public SectionModule[] newArray(int size) {
            return new SectionModule[size];
        }
    };
}
