/*
 * Holds one purchasable product as Gson maps it from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. Most members are plain accessors. A few
 * helpers derive values: comma-joined id and title strings from the target, target-group and
 * super-group lists, the seats left as quantity minus purchases, and the availTill text parsed
 * into a Date or into epoch milliseconds. Parcelling is positional: writeToParcel writes the
 * fields in one fixed order, and both the Parcel constructor (reached through CREATOR) and
 * readFromParcel read them back in that same order, so all three must change together. Equality
 * and hashing rest on id alone.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.course.peltedor.StoryAPIModel;
import com.dornerio.tbapp.models.velviRa.Emi;
import com.dornerio.tbapp.models.velviRa.FeatureImages;
import com.dornerio.tbapp.models.velviRa.Summary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking, which matters
 * because Gson matches JSON keys to fields by reflection.
 */
@Keep
@SuppressWarnings("unused")
public class Product implements Parcelable {

    /**
     * Android calls this factory to rebuild a Product, or an array of them, from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads every field in the order
            // writeToParcel wrote them.
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill.
            return new Product[size];
        }
    };

    /**
     * Fixed strings exposed for callers to compare against product and purchase kinds; no method
     * in this class reads them.
     */
    public static final String PURCHASE_TYPE_GLOBAL_PASS  = "globalPass";
    public static final String PURCHASE_TYPE_INDIVIDUAL = "Individual";
    public static final String PURCHASE_TYPE_BOTH = "Both";
    public static final String PRODUCT_TYPE_TBPASS = "TBPass";
    public static final String PRODUCT_TYPE_CLASS = "Class";

  /**
   * Read from the JSON key "_id" and the only input to equals and hashCode, so changing it after
   * the product is stored in a hash-based set or map leaves it unreachable there.
   */
  @Expose
  @SerializedName("_id")
  private String id;


    @Expose
    @SerializedName("course")

    private Course course;

    @Expose
    @SerializedName("specificExams")

    private List<SpecificExam> specificExams;

    @Expose
    @SerializedName("courses")

    private List<Course_> courses;

    @Expose
    @SerializedName("titles")

    private String titles;

    @Expose
    @SerializedName("descriptions")

    private String descriptions;

    /**
     * Boxed Boolean, so it stays null when the JSON omits the key, unlike the primitive boolean
     * fields, which fall back to false.
     */
    @Expose
    @SerializedName("isPremium")

    private Boolean isPremium;

    @Expose
    @SerializedName("type")

    private String type;

    @Expose
    @SerializedName("items")

    private List<Item> items;

    /**
     * Boxed Integer, so an absent price stays null; the parcel code uses writeValue and readValue
     * for it, which carry null through intact.
     */
    @Expose
    @SerializedName("oldCost")

    private Integer oldCost;

    @Expose
    @SerializedName("cost")

    private Integer cost;

    @Expose
    @SerializedName("releaseDate")

    private String releaseDate;

    /**
     * Kept as the raw server text; getAvailTillInLong and getAvailTillDateObject parse it each
     * time they are called rather than caching a Date.
     */
    @Expose
    @SerializedName("availTill")

    private String availTill;

    @Expose
    @SerializedName("createdby")

    private String createdby;

    @Expose
    @SerializedName("createdOn")

    private String createdOn;

    @Expose
    @SerializedName("stage")

    private String stage;

    /**
     * The explicit null matches the default; parcelling uses writeStringList and
     * createStringArrayList, which keep a null list null.
     */
    @Expose
    @SerializedName("features")

    private List<String> features = null;

    /**
     * Never written by writeToParcel, so a product rebuilt from a Parcel always has an empty list
     * here, whatever it held before.
     */
    @Expose
    @SerializedName("servesFrom")

    private List<Object> servesFrom = null;

    /**
     * Elements are plain Objects, and writeList passes each one to Parcel.writeValue, which throws
     * a RuntimeException for any type it cannot marshal.
     */
    @Expose
    @SerializedName("extraFeatures")

    private List<Object> extraFeatures = null;

    @Expose
    @SerializedName("recommendedFor")

    private String recommendedFor;

    @Expose
    @SerializedName("discountText")

    private String discountText;

    @Expose
    @SerializedName("isRecommended")

    private Boolean isRecommended;

    /**
     * Together with numPurchased this feeds getSeatsLeft, so both must be non-null before that
     * method is called.
     */
    @Expose
    @SerializedName("quantity")

    private Integer quantity;

    @Expose
    @SerializedName("numPurchased")

    private Integer numPurchased;

    @Expose
    @SerializedName("minPrice")

    private Integer minPrice;

    @Expose
    @SerializedName("isCustom")

    private Boolean isCustom;

    @Expose
    @SerializedName("isHidden")

    private Boolean isHidden;

    @Expose
    @SerializedName("courseLogo")

    private String courseLogo;

    @Expose
    @SerializedName("classProperties")

    private ClassProperties classProperties;

    @Expose
    @SerializedName("classInfo")

    private ClassInfo classInfo;
    @Expose
    @SerializedName("purchaseInfo")
    private List<PurchaseInfo> purchaseInfo;

    /**
     * Primitive, so an absent JSON key leaves it false; in a parcel it travels as one byte, 1 for
     * true and 0 for false.
     */
    @Expose
    @SerializedName("isOffer")
    private boolean isOffer;

    @Expose
    @SerializedName("postNote")
    private String postNote;

    @Expose
    @SerializedName("stopEvents")
    private  boolean stopEvents;

    public String getPromoEntityLessonId() {
        return promoEntityLessonId;
    }

    public void setPromoEntityLessonId(String promoEntityLessonId) {
        this.promoEntityLessonId = promoEntityLessonId;
    }

    /**
     * Public and also reachable through getCoachingName and setCoachingName; both routes touch the
     * same field.
     */
    @Expose
    @SerializedName("coachingName")
    public String coachingName;

    public String getCoachingName() {
        return coachingName;
    }

    public void setCoachingName(String coachingName) {
        this.coachingName = coachingName;
    }

    @Expose
    @SerializedName("promoEntityLessonId")
    public String promoEntityLessonId;


    public boolean isDemoModuleAvail() {
        return isDemoModuleAvail;
    }

    public void setDemoModuleAvail(boolean demoModuleAvail) {
        isDemoModuleAvail = demoModuleAvail;
    }

    /**
     * Primitive flag declared below its accessors; it is parcelled as a single byte, like isOffer.
     */
    @Expose
    @SerializedName("isDemoModuleAvail")
    private boolean isDemoModuleAvail;

    @Expose
    @SerializedName("meta")
     private  Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Expose
    @SerializedName("isFree")
    private boolean isFree;

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * Boxed Long carried with writeValue and readValue, so a missing validity stays null rather
     * than turning into 0.
     */
    @Expose
    @SerializedName("freeProdValidity")
    public Long freeProdValidity;

    @Expose
    @SerializedName("isSkillCourse")
    public Boolean isSkillCourse;

    @Expose
    public Boolean isMivoRa;

    public Boolean getIsMivoRa() {
        return isMivoRa;
    }

    public void setIsMivoRa(Boolean isMivoRa) {
        this.isMivoRa = isMivoRa;
    }

    @SerializedName("summary")
    public Summary summary;

    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("isJuspayTrans")
    public boolean isJuspayTrans;

    public boolean isJuspayTrans() {
        return isJuspayTrans;
    }

    public void setJuspayTrans(boolean juspayTrans) {
        isJuspayTrans = juspayTrans;
    }

    public Boolean getEmiAvailable() {
        return isEmiAvailable;
    }

    public void setEmiAvailable(Boolean emiAvailable) {
        isEmiAvailable = emiAvailable;
    }

    /**
     * Boxed Boolean whose three states go into a parcel as one byte: 1 for true, 0 for false and 2
     * for null.
     */
    @Expose
    @SerializedName("isEmiAvailable")
    public Boolean isEmiAvailable;

    /**
     * The lists of targets, target groups and super groups feed the six comma-joined id and title
     * helpers further down.
     */
    @Expose
    @SerializedName("target")
    public List<Target> targets = null;

    @Expose
    @SerializedName("targetGroup")
    public List<TargetGroup> targetGroups = null;

    @Expose
    @SerializedName("targetSuperGroup")
    public List<SuperGroup> superGroups = null;

    public String shortDesc;

    public Boolean costUpfront;

    public String offerStart;

    public String offerEnd;

    @Expose
    @SerializedName("emis")
    private List<Emi> emis;

    @Expose
    @SerializedName("featureImages")
    public List<FeatureImages.Image> featureImages;

    /**
     * Primitive counters default to 0 when not set and are parcelled with writeInt and readInt in
     * the order declared here.
     */
    public int liveClassCount;

    public int questionsCount;

    public int notesCount;

    public int practiceModulesCount;

    public int videosCount;

    public int testCount;

    /**
     * The JSON key "canPurchaseThrough" differs from the field name canPurchasedThrough, so
     * searches for either spelling must include the other.
     */
    @SerializedName("canPurchaseThrough")
    public String canPurchasedThrough;

    /**
     * Mapped from the JSON key "courseStory" and parcelled last, after isMivoRa.
     */
    @Expose
    @SerializedName("courseStory")
    public StoryAPIModel storyAPIModel;

    public List<Target> getTargets() {
        return targets;
    }

    public void setTargets(List<Target> targets) {
        this.targets = targets;
    }

    public List<TargetGroup> getTargetGroups() {
        return targetGroups;
    }

    public void setTargetGroups(List<TargetGroup> targetGroups) {
        this.targetGroups = targetGroups;
    }

    public List<SuperGroup> getSuperGroups() {
        return superGroups;
    }

    public void setSuperGroups(List<SuperGroup> superGroups) {
        this.superGroups = superGroups;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SpecificExam> getSpecificExams() {
        return specificExams;
    }

    public void setSpecificExams(List<SpecificExam> specificExams) {
        this.specificExams = specificExams;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public Boolean getPremium() {
        return isPremium;
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }


    public String getAvailTill() {
        return availTill;
    }

    public void setAvailTill(String availTill) {
        this.availTill = availTill;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public Boolean getRecommended() {
        return isRecommended;
    }

    public void setRecommended(Boolean recommended) {
        isRecommended = recommended;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getNumPurchased() {
        return numPurchased;
    }

    public void setNumPurchased(Integer numPurchased) {
        this.numPurchased = numPurchased;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public Boolean getCustom() {
        return isCustom;
    }

    public void setCustom(Boolean custom) {
        isCustom = custom;
    }

    public Boolean getHidden() {
        return isHidden;
    }

    public void setHidden(Boolean hidden) {
        isHidden = hidden;
    }

    public Integer getOldCost() {
        return oldCost;
    }

    public void setOldCost(Integer oldCost) {
        this.oldCost = oldCost;
    }

    public List<Course_> getCourses() {
        return courses;
    }

    public void setCourses(List<Course_> courses) {
        this.courses = courses;
    }

    public String getRecommendedFor() {
        return recommendedFor;
    }

    public void setRecommendedFor(String recommendedFor) {
        this.recommendedFor = recommendedFor;
    }

    public List<Object> getServesFrom() {
        return servesFrom;
    }

    public void setServesFrom(List<Object> servesFrom) {
        this.servesFrom = servesFrom;
    }

    public List<Object> getExtraFeatures() {
        return extraFeatures;
    }

    public void setExtraFeatures(List<Object> extraFeatures) {
        this.extraFeatures = extraFeatures;
    }

    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public Boolean getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(Boolean isCustom) {
        this.isCustom = isCustom;
    }

    public Boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public void setCourseLogo(String courseLogo) {
        this.courseLogo = courseLogo;
    }

    public ClassProperties getClassProperties() {
        return classProperties;
    }

    public void setClassProperties(ClassProperties classProperties) {
        this.classProperties = classProperties;
    }

    public List<PurchaseInfo> getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseInfo(List<PurchaseInfo> purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public void setOffer(boolean offer) {
        isOffer = offer;
    }

    public String getPostNote() {
        return postNote;
    }

    public void setPostNote(String postNote) {
        this.postNote = postNote;
    }

    public boolean isStopEvents() {
        return stopEvents;
    }

    public void setStopEvents(boolean stopEvents) {
        this.stopEvents = stopEvents;
    }

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public void setClassInfo( ClassInfo classInfo){
        this.classInfo = classInfo ;
    }

    public Boolean getSkillCourse() {
        return isSkillCourse;
    }

    public void setSkillCourse(Boolean skillCourse) {
        isSkillCourse = skillCourse;
    }

    public List<Emi> getEmis() {
        return emis;
    }

    public void setEmis(List<Emi> emis) {
        this.emis = emis;
    }

    /**
     * Joins the ids of all targets with commas and no spaces; for ids "a1" and "b2" it returns
     * "a1,b2", and a null or empty list gives "". A null id is appended as the text "null".
     */
    public String getTargetIDString() {
        String result = "";
        if(targets != null && targets.size() > 0){
            for(int i=0;i<targets.size();i++){
            // The comma goes in front of every item except the first, so the result never starts
            // or ends with a comma.
            if(i>0)
                result += "," + targets.get(i).getId();
            else
                result += targets.get(i).getId();
            }
        }
        return result;
    }

    /**
     * Same joining rule as getTargetIDString, applied to target groups: a null or empty list
     * yields "", and one group yields its id with no comma.
     */
    public String getTargetGroupIDString() {
        String result = "";
        if(targetGroups != null && targetGroups.size() > 0){
            for(int i=0;i<targetGroups.size();i++){
                if(i>0)
                    result += "," + targetGroups.get(i).getId();
                else
                    result += targetGroups.get(i).getId();
            }
        }
        return result;
    }

    /**
     * Same joining rule applied to super groups; for ids "s1", "s2" and "s3" the loop builds "s1",
     * then "s1,s2", then "s1,s2,s3".
     */
    public String getSuperGroupIDString() {
        String result = "";
        if(superGroups != null && superGroups.size() > 0){
            for(int i=0;i<superGroups.size();i++){
                if(i>0)
                    result += "," + superGroups.get(i).getId();
                else
                    result += superGroups.get(i).getId();
            }
        }
        return result;
    }

    /**
     * Joins target titles with bare commas, so a title that itself contains a comma cannot be
     * split back out unambiguously.
     */
    public String getTargetTitleString() {
        String result = "";
        if(targets != null && targets.size() > 0){
            for(int i=0;i<targets.size();i++){
                if(i>0)
                    result += "," + targets.get(i).getTitle();
                else
                    result += targets.get(i).getTitle();
            }
        }
        return result;
    }

    /**
     * Same comma joining over target-group titles; the result is "" when the list is null or
     * empty.
     */
    public String getTargetGroupTitleString() {
        String result = "";
        if(targetGroups != null && targetGroups.size() > 0){
            for(int i=0;i<targetGroups.size();i++){
                if(i>0)
                    result += "," + targetGroups.get(i).getTitle();
                else
                    result += targetGroups.get(i).getTitle();
            }
        }
        return result;
    }

    /**
     * Same comma joining over super-group titles, in list order.
     */
    public String getSuperGroupTitleString() {
        String result = "";
        if(superGroups != null && superGroups.size() > 0){
            for(int i=0;i<superGroups.size();i++){
                if(i>0)
                    result += "," + superGroups.get(i).getTitle();
                else
                    result += superGroups.get(i).getTitle();
            }
        }
        return result;
    }

    /**
     * Unboxes both Integers, so it throws a NullPointerException if either is null. With quantity
     * 50 and numPurchased 12 it returns 38, and it goes negative if purchases exceed quantity.
     */
    public int getSeatsLeft() {
        return quantity - numPurchased;
    }

    /**
     * Parses availTill through AppUtils.parseServerTime and returns milliseconds since the epoch
     * from Date.getTime, or null when the parse returns null.
     */
    public Long getAvailTillInLong() {
        Date availTill = AppUtils.parseServerTime(this.availTill);
        return (availTill == null) ? null : availTill.getTime();
    }

    /**
     * Parses availTill afresh on each call, so every call returns a new Date; null comes back
     * whenever the parse yields null.
     */
    public Date getAvailTillDateObject() {
        Date availTill = AppUtils.parseServerTime(this.availTill);
        return (availTill == null) ? null : availTill;
    }

    public StoryAPIModel getStoryAPIModel() {
        return storyAPIModel;
    }

    public void setStoryAPIModel(StoryAPIModel storyAPIModel) {
        this.storyAPIModel = storyAPIModel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; inserting, removing or
     * swapping a read shifts every later field and corrupts the rebuilt object.
     */
    protected Product(Parcel in) {
        targets = in.createTypedArrayList(Target.CREATOR);
        targetGroups = in.createTypedArrayList(TargetGroup.CREATOR);
        superGroups = in.createTypedArrayList(SuperGroup.CREATOR);
        canPurchasedThrough = in.readString();
        summary = in.readParcelable(Summary.class.getClassLoader());
        description = in.readString();
        // readValue restores the boxed type, including null, which a plain readByte could not
        // represent.
        costUpfront = (Boolean) in.readValue(Boolean.class.getClassLoader());
        offerStart = in.readString();
        offerEnd = in.readString();
        shortDesc = in.readString();
        id = in.readString();
        course = in.readParcelable(Course.class.getClassLoader());
        specificExams = in.createTypedArrayList(SpecificExam.CREATOR);
        courses = in.createTypedArrayList(Course_.CREATOR);
        titles = in.readString();
        descriptions = in.readString();
        isPremium = (Boolean) in.readValue(Boolean.class.getClassLoader());
        type = in.readString();
        items = in.createTypedArrayList(Item.CREATOR);
        oldCost = (Integer) in.readValue(Integer.class.getClassLoader());
        cost = (Integer) in.readValue(Integer.class.getClassLoader());
        releaseDate = in.readString();
        availTill = in.readString();
        createdby = in.readString();
        createdOn = in.readString();
        stage = in.readString();
        features = in.createStringArrayList();
        // Both lists start empty; only extraFeatures is then filled, because servesFrom has no
        // counterpart in the written data.
        servesFrom = new ArrayList<Object>();
        extraFeatures = new ArrayList<Object>();
        // readList appends into the supplied list, so a null extraFeatures written on the other
        // side comes back as an empty list rather than null.
        in.readList(extraFeatures, Object.class.getClassLoader());
        recommendedFor = in.readString();
        discountText = in.readString();
        isRecommended = (Boolean) in.readValue(Boolean.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        numPurchased = (Integer) in.readValue(Integer.class.getClassLoader());
        minPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        isCustom = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isHidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
        courseLogo = in.readString();
        classProperties = in.readParcelable(ClassProperties.class.getClassLoader());
        classInfo = in.readParcelable(ClassInfo.class.getClassLoader());
        // Primitive flags were written as 1 or 0, so any non-zero byte reads as true.
        isOffer = in.readByte() != 0;
        postNote = in.readString();
        stopEvents = in.readByte() != 0;
        isDemoModuleAvail = in.readByte() != 0;
        meta = in.readParcelable(Meta.class.getClassLoader());
        isFree = in.readByte() != 0;
        freeProdValidity = (Long) in.readValue(Long.class.getClassLoader());
        isSkillCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Decodes the three-state byte: 2 restores null, 1 gives true and 0 gives false, matching
        // the branch in writeToParcel.
        byte isEmiAvailableVal = in.readByte();
        isEmiAvailable = isEmiAvailableVal == 2 ? null : isEmiAvailableVal != 0;
        isJuspayTrans = in.readByte() != 0;
        coachingName = in.readString();
        promoEntityLessonId = in.readString();
        emis = in.createTypedArrayList(Emi.CREATOR);
        featureImages = in.createTypedArrayList(FeatureImages.Image.CREATOR);
        liveClassCount = in.readInt();
        questionsCount = in.readInt();
        notesCount = in.readInt();
        practiceModulesCount = in.readInt();
        videosCount = in.readInt();
        testCount = in.readInt();
        isMivoRa = (Boolean) in.readValue(Boolean.class.getClassLoader());
        storyAPIModel = in.readParcelable(StoryAPIModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel using the same sequence as the Parcel
     * constructor; the two bodies must stay identical in order, or one path will misread data
     * written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        targets = in.createTypedArrayList(Target.CREATOR);
        targetGroups = in.createTypedArrayList(TargetGroup.CREATOR);
        superGroups = in.createTypedArrayList(SuperGroup.CREATOR);
        canPurchasedThrough = in.readString();
        summary = in.readParcelable(Summary.class.getClassLoader());
        description = in.readString();
        costUpfront = (Boolean) in.readValue(Boolean.class.getClassLoader());
        offerStart = in.readString();
        offerEnd = in.readString();
        shortDesc = in.readString();
        id = in.readString();
        course = in.readParcelable(Course.class.getClassLoader());
        specificExams = in.createTypedArrayList(SpecificExam.CREATOR);
        courses = in.createTypedArrayList(Course_.CREATOR);
        titles = in.readString();
        descriptions = in.readString();
        isPremium = (Boolean) in.readValue(Boolean.class.getClassLoader());
        type = in.readString();
        items = in.createTypedArrayList(Item.CREATOR);
        oldCost = (Integer) in.readValue(Integer.class.getClassLoader());
        cost = (Integer) in.readValue(Integer.class.getClassLoader());
        releaseDate = in.readString();
        availTill = in.readString();
        createdby = in.readString();
        createdOn = in.readString();
        stage = in.readString();
        features = in.createStringArrayList();
        servesFrom = new ArrayList<Object>();
        extraFeatures = new ArrayList<Object>();
        in.readList(extraFeatures, Object.class.getClassLoader());
        recommendedFor = in.readString();
        discountText = in.readString();
        isRecommended = (Boolean) in.readValue(Boolean.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        numPurchased = (Integer) in.readValue(Integer.class.getClassLoader());
        minPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        isCustom = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isHidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
        courseLogo = in.readString();
        classProperties = in.readParcelable(ClassProperties.class.getClassLoader());
        classInfo = in.readParcelable(ClassInfo.class.getClassLoader());
        isOffer = in.readByte() != 0;
        postNote = in.readString();
        stopEvents = in.readByte() != 0;
        isDemoModuleAvail = in.readByte() != 0;
        meta = in.readParcelable(Meta.class.getClassLoader());
        isFree = in.readByte() != 0;
        freeProdValidity = (Long) in.readValue(Long.class.getClassLoader());
        isSkillCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        byte isEmiAvailableVal = in.readByte();
        isEmiAvailable = isEmiAvailableVal == 2 ? null : isEmiAvailableVal != 0;
        isJuspayTrans = in.readByte() != 0;
        coachingName = in.readString();
        promoEntityLessonId = in.readString();
        emis = in.createTypedArrayList(Emi.CREATOR);
        featureImages = in.createTypedArrayList(FeatureImages.Image.CREATOR);
        liveClassCount = in.readInt();
        questionsCount = in.readInt();
        notesCount = in.readInt();
        practiceModulesCount = in.readInt();
        videosCount = in.readInt();
        testCount = in.readInt();
        isMivoRa = (Boolean) in.readValue(Boolean.class.getClassLoader());
        storyAPIModel = in.readParcelable(StoryAPIModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the wire order that both readers follow; each write type (typed list, string,
        // value, byte, int, parcelable) must match the read call used for the same field.
        dest.writeTypedList(targets);
        dest.writeTypedList(targetGroups);
        dest.writeTypedList(superGroups);
        dest.writeString(canPurchasedThrough);
        dest.writeParcelable(summary, flags);
        dest.writeString(description);
        dest.writeValue(costUpfront);
        dest.writeString(offerStart);
        dest.writeString(offerEnd);
        dest.writeString(shortDesc);
        dest.writeString(id);
        dest.writeParcelable(course, flags);
        dest.writeTypedList(specificExams);
        dest.writeTypedList(courses);
        dest.writeString(titles);
        dest.writeString(descriptions);
        dest.writeValue(isPremium);
        dest.writeString(type);
        dest.writeTypedList(items);
        dest.writeValue(oldCost);
        dest.writeValue(cost);
        dest.writeString(releaseDate);
        dest.writeString(availTill);
        dest.writeString(createdby);
        dest.writeString(createdOn);
        dest.writeString(stage);
        dest.writeStringList(features);
        // extraFeatures is written here, but servesFrom is not, which is why both readers create
        // servesFrom as a fresh empty list.
        dest.writeList(extraFeatures);
        dest.writeString(recommendedFor);
        dest.writeString(discountText);
        dest.writeValue(isRecommended);
        dest.writeValue(quantity);
        dest.writeValue(numPurchased);
        dest.writeValue(minPrice);
        dest.writeValue(isCustom);
        dest.writeValue(isHidden);
        dest.writeString(courseLogo);
        dest.writeParcelable(classProperties, flags);
        dest.writeParcelable(classInfo, flags);
        dest.writeByte((byte) (isOffer ? 1 : 0));
        dest.writeString(postNote);
        dest.writeByte((byte) (stopEvents ? 1 : 0));
        dest.writeByte((byte) (isDemoModuleAvail ? 1 : 0));
        dest.writeParcelable(meta, flags);
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeValue(freeProdValidity);
        dest.writeValue(isSkillCourse);
        // Writes 2 for null so readers can tell a missing EMI flag apart from false.
        if (isEmiAvailable == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (isEmiAvailable ? 1 : 0));
        }
        dest.writeByte((byte) (isJuspayTrans ? 1 : 0));
        dest.writeString(coachingName);
        dest.writeString(promoEntityLessonId);
        dest.writeTypedList(emis);
        dest.writeTypedList(featureImages);
        dest.writeInt(liveClassCount);
        dest.writeInt(questionsCount);
        dest.writeInt(notesCount);
        dest.writeInt(practiceModulesCount);
        dest.writeInt(videosCount);
        dest.writeInt(testCount);
        dest.writeValue(isMivoRa);
        dest.writeParcelable(storyAPIModel, flags);
    }

    /**
     * Equality rests only on id, so two products with the same id are equal even when every other
     * field differs, and two products whose ids are both null are equal too. A null or an object
     * of another type is not equal. hashCode rests on id as well, to match.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }
        // instanceof also admits subclass instances, so a subclass object with the same id
        // compares equal to a plain Product.
        if(!(obj instanceof Product)){
            return false;
        }
        return Objects.equals(((Product) obj).id, this.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
