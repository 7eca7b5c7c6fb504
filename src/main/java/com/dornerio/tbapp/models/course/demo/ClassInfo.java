/*
 * Models a class's details as Gson reads them from the JSON keys in each @SerializedName, and
 * carries them between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel walk the same fourteen fields in the same order, using readValue and writeValue so
 * null entries survive. The nested ClassType travels as a value and the ClassSubject entries as a
 * list. getIsPremium/setIsPremium and getPremium/setPremium are two accessor pairs over one field.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ClassInfo implements Parcelable {

    /**
     * Android looks up this static CREATOR when unparcelling; createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public final static Parcelable.Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        public ClassInfo[] newArray(int size) {
            return (new ClassInfo[size]);
        }

    };
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("titles")
    private String titles;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Boolean, Integer and the other boxed types are used so a key missing from the JSON stays
     * null instead of defaulting to false or 0; readers must null-check before unboxing.
     */
    @Expose
    @SerializedName("moduleEmbedDisqus")
    private Boolean moduleEmbedDisqus;
    /**
     * Kept as the raw string from the JSON; nothing in this class parses or compares it.
     */
    @Expose
    @SerializedName("availTill")
    private String availTill;
    @Expose
    @SerializedName("cost")
    private Integer cost;
    @Expose
    @SerializedName("courseLogo")
    private String courseLogo;
    /**
     * Stored independently of cost; no rule here ties the two values together.
     */
    @Expose
    @SerializedName("oldCost")
    private Integer oldCost;
    @Expose
    @SerializedName("canPurchaseThrough")
    private String canPurchaseThrough;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("isPremium")
    private Boolean isPremium;
    @Expose
    @SerializedName("canEnroll")
    private Boolean canEnroll;
    @Expose
    @SerializedName("classType")
    private ClassType classType;
    /**
     * Null until Gson or setClassSubjects fills it; after a Parcel round trip it is never null,
     * because the constructor always creates a list.
     */
    @Expose
    @SerializedName("classSubjects")
    private List<ClassSubject> classSubjects = null;

    /**
     * Each cast must match the type written at the same position. Moving one writeValue call
     * without its read would, for example, hand a String to the Integer cast for cost and throw
     * ClassCastException.
     */
    protected ClassInfo(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.titles = ((String) in.readValue((String.class.getClassLoader())));
        this.url = ((String) in.readValue((String.class.getClassLoader())));
        this.moduleEmbedDisqus = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.availTill = ((String) in.readValue((String.class.getClassLoader())));
        this.cost = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.courseLogo = ((String) in.readValue((String.class.getClassLoader())));
        this.oldCost = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.canPurchaseThrough = ((String) in.readValue((String.class.getClassLoader())));
        this.color = ((String) in.readValue((String.class.getClassLoader())));
        this.isPremium = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.canEnroll = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // Passing ClassType's loader lets readValue resolve the Parcelable class name that
        // writeValue recorded.
        this.classType = ((ClassType) in.readValue((ClassType.class.getClassLoader())));
        // readList adds into the given list, so it must exist
        this.classSubjects = new ArrayList<>();
        // writeList stores a null list as a count of -1, which readList treats as no items, so a
        // null classSubjects comes back as an empty list.
        in.readList(this.classSubjects, (ClassSubject.class.getClassLoader()));
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public ClassInfo() {
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The titles
     */
    public String getTitles() {
        return titles;
    }

    /**
     *
     * @param titles
     * The titles
     */
    public void setTitles(String titles) {
        this.titles = titles;
    }

    /**
     *
     * @return
     * The url
     */
    public String getUrl() {
        return url;
    }

    /**
     *
     * @param url
     * The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     *
     * @return
     * The moduleEmbedDisqus
     */
    public Boolean getModuleEmbedDisqus() {
        return moduleEmbedDisqus;
    }

    /**
     *
     * @param moduleEmbedDisqus
     * The moduleEmbedDisqus
     */
    public void setModuleEmbedDisqus(Boolean moduleEmbedDisqus) {
        this.moduleEmbedDisqus = moduleEmbedDisqus;
    }

    /**
     *
     * @return
     * The availTill
     */
    public String getAvailTill() {
        return availTill;
    }

    /**
     *
     * @param availTill
     * The availTill
     */
    public void setAvailTill(String availTill) {
        this.availTill = availTill;
    }

    /**
     *
     * @return
     * The cost
     */
    public Integer getCost() {
        return cost;
    }

    /**
     *
     * @param cost
     * The cost
     */
    public void setCost(Integer cost) {
        this.cost = cost;
    }

    /**
     *
     * @return
     * The courseLogo
     */
    public String getCourseLogo() {
        return courseLogo;
    }

    /**
     *
     * @param courseLogo
     * The courseLogo
     */
    public void setCourseLogo(String courseLogo) {
        this.courseLogo = courseLogo;
    }

    /**
     *
     * @return
     * The oldCost
     */
    public Integer getOldCost() {
        return oldCost;
    }

    /**
     *
     * @param oldCost
     * The oldCost
     */
    public void setOldCost(Integer oldCost) {
        this.oldCost = oldCost;
    }

    /**
     *
     * @return
     * The canPurchaseThrough
     */
    public String getCanPurchaseThrough() {
        return canPurchaseThrough;
    }

    /**
     *
     * @param canPurchaseThrough
     * The canPurchaseThrough
     */
    public void setCanPurchaseThrough(String canPurchaseThrough) {
        this.canPurchaseThrough = canPurchaseThrough;
    }

    /**
     *
     * @return
     * The color
     */
    public String getColor() {
        return color;
    }

    /**
     *
     * @param color
     * The color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     *
     * @return
     * The isPremium
     */
    public Boolean getIsPremium() {
        return isPremium;
    }

    /**
     *
     * @param isPremium
     * The isPremium
     */
    public void setIsPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

    /**
     *
     * @return
     * The canEnroll
     */
    public Boolean getCanEnroll() {
        return canEnroll;
    }

    /**
     *
     * @param canEnroll
     * The canEnroll
     */
    public void setCanEnroll(Boolean canEnroll) {
        this.canEnroll = canEnroll;
    }

    /**
     *
     * @return
     * The classType
     */
    public ClassType getClassType() {
        return classType;
    }

    /**
     *
     * @param classType
     * The classType
     */
    public void setClassType(ClassType classType) {
        this.classType = classType;
    }

    /**
     *
     * @return
     * The classSubjects
     */
    public List<ClassSubject> getClassSubjects() {
        return classSubjects;
    }

    /**
     *
     * @param classSubjects
     * The classSubjects
     */
    public void setClassSubjects(List<ClassSubject> classSubjects) {
        this.classSubjects = classSubjects;
    }

    /**
     * Same field as getIsPremium; a value set through setPremium is returned by getIsPremium, and
     * the reverse.
     */
    public Boolean getPremium() {
        return isPremium;
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return  0;
    }

    /**
     * Order must stay identical to the Parcel constructor; adding a field means one write here and
     * one read there at the matching position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(titles);
        dest.writeValue(url);
        dest.writeValue(moduleEmbedDisqus);
        dest.writeValue(availTill);
        dest.writeValue(cost);
        dest.writeValue(courseLogo);
        dest.writeValue(oldCost);
        dest.writeValue(canPurchaseThrough);
        dest.writeValue(color);
        dest.writeValue(isPremium);
        dest.writeValue(canEnroll);
        // For a Parcelable value, writeValue records its class name and then calls its
        // writeToParcel, so ClassType's own field order applies inside this slot.
        dest.writeValue(classType);
        // Each ClassSubject is written through writeValue, so its own Parcel format is nested
        // here.
        dest.writeList(classSubjects);
    }
}
