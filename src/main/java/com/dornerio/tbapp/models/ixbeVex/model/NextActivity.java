/*
 * Describes one scheduled learning activity as received from JSON, with its courses, instructors,
 * timing strings, module summary and scoring figures, and moves it between Android components as a
 * Parcelable. Gson maps the annotated fields by their serialized keys. classId, courseId, curTime,
 * entity, progressModule and dashboardBlockModule have no @Expose and are filled through setters.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and CREATOR is what Android uses to rebuild instances. Fields left out of that pair are null
 * after a round trip.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule;
import com.dornerio.tbapp.models.selvoLia.ProgressModule;

import java.util.List;

public class NextActivity implements Parcelable {


    private final static long serialVersionUID = 2716153610333386056L;

    /**
     * Android looks up this static field to rebuild parcelled instances. createFromParcel hands
     * the parcel to the protected constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<NextActivity> CREATOR = new Creator<NextActivity>() {
        @Override
        public NextActivity createFromParcel(Parcel source) {
            return new NextActivity(source);
        }

        @Override
        public NextActivity[] newArray(int size) {
            return new NextActivity[size];
        }
    };
    /**
     * Public and without Gson annotations. It is parcelled twice, first and again near the end, so
     * its value survives both reads.
     */
    public String classId;
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name = null;
    @Expose
    @SerializedName("description")
    private String description = null;
    @Expose
    @SerializedName("courses")
    private List<Course> courses = null;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("hostingMedium")
    private String hostingMedium;
    @Expose
    @SerializedName("embedChat")
    private Boolean embedChat;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("createdOn")
    private String createdOn;
    @Expose
    @SerializedName("updatedOn")
    private String updatedOn;
    /**
     * duration, qCount and maxM are primitives, so they are zero rather than null when the JSON
     * omits them.
     */
    @Expose
    @SerializedName("duration")
    private long duration;
    /**
     * Declared as Object, so Gson keeps its shape generic as maps, lists, strings or numbers. It
     * is not parcelled and is null after a round trip.
     */
    @Expose
    @SerializedName("instructorsInfo")
    private Object instructorsInfo;
    @Expose
    @SerializedName("instructors")
    private List<Instructor_> instructors = null;
    /**
     * Also untyped and not parcelled, so it is lost when the object crosses a Parcel.
     */
    @Expose
    @SerializedName("languages")
    private List<Object> languages = null;
    @Expose
    @SerializedName("learningType")
    private LearningType_ learningType;
    /**
     * A JSON array of arrays of ResourceUrl. It is not written to the Parcel, so a rebuilt
     * instance has null here.
     */
    @Expose
    @SerializedName("resourceUrls")
    private List<List<ResourceUrl>> resourceUrls = null;
    @Expose
    @SerializedName("availableFrom")
    private String availableFrom;
    @Expose
    @SerializedName("servesOn")
    private String servesOn;
    @Expose
    @SerializedName("completeBy")
    private String completeBy;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("endTime")
    private String endTime;
    @Expose
    @SerializedName("availableForDownload")
    private Boolean availableForDownload;
    @Expose
    @SerializedName("moduleSummary")
    private ModuleSummary moduleSummary;
    @Expose
    @SerializedName("qCount")
    private int qCount;
    @Expose
    @SerializedName("maxM")
    private float maxM;
    @Expose
    @SerializedName("stage")
    private String stage;
    /**
     * Starts as the empty string rather than null, but the Parcel constructor overwrites it with
     * whatever was written, which may be null.
     */
    private String courseId = "";
    private String curTime;
    @SerializedName("oldStartTime")
    private String oldStartTime;
    /**
     * entity, progressModule and dashboardBlockModule are attached through setters and never
     * parcelled, so they are null on any instance rebuilt from a Parcel.
     */
    private com.dornerio.tbapp.models.selvoLia.Entity entity;
    private ProgressModule progressModule;
    private DashboardBlockModule dashboardBlockModule;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or reordering a field on one side without the other shifts every
     * later read.
     */
    protected NextActivity(Parcel in) {
        classId = in.readString();
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list, so
        // callers of getCourses must handle null.
        courses = in.createTypedArrayList(Course.CREATOR);
        type = in.readString();
        hostingMedium = in.readString();
        // Nullable Booleans are stored as a byte: 0 = null, 1 = true, 2 = false
        byte tmpEmbedChat = in.readByte();
        embedChat = tmpEmbedChat == 0 ? null : tmpEmbedChat == 1;
        url = in.readString();
        createdOn = in.readString();
        updatedOn = in.readString();
        duration = in.readLong();
        instructors = in.createTypedArrayList(Instructor_.CREATOR);
        // The class loader of LearningType_ lets the Parcel find that class while unmarshalling. A
        // null written earlier comes back as null.
        learningType = in.readParcelable(LearningType_.class.getClassLoader());
        availableFrom = in.readString();
        servesOn = in.readString();
        completeBy = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // Decodes with the same byte scheme as embedChat. Any byte other than 0 or 1 yields false,
        // so a 2 becomes false.
        byte tmpAvailableForDownload = in.readByte();
        availableForDownload = tmpAvailableForDownload == 0 ? null : tmpAvailableForDownload == 1;
        moduleSummary = in.readParcelable(ModuleSummary.class.getClassLoader());
        qCount = in.readInt();
        maxM = in.readFloat();
        stage = in.readString();
        // Second read of classId, matching the second write. It replaces the value read at the
        // start, and removing it would misalign courseId and every field after it.
        classId = in.readString();
        courseId = in.readString();
        curTime = in.readString();
        oldStartTime = in.readString();
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getId() {
        return id;
    }

    public ProgressModule getProgressModule() {
        return progressModule;
    }

    public void setProgressModule(ProgressModule progressModule) {
        this.progressModule = progressModule;
    }

    public com.dornerio.tbapp.models.selvoLia.Entity getEntity() {
        return entity;
    }

    public void setEntity(com.dornerio.tbapp.models.selvoLia.Entity entity) {
        this.entity = entity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHostingMedium() {
        return hostingMedium;
    }

    public void setHostingMedium(String hostingMedium) {
        this.hostingMedium = hostingMedium;
    }

    /**
     * Returns null when neither the JSON nor the Parcel had a value, so unboxing it straight into
     * a boolean would throw.
     */
    public Boolean getEmbedChat() {
        return embedChat;
    }

    public void setEmbedChat(Boolean embedChat) {
        this.embedChat = embedChat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Object getInstructorsInfo() {
        return instructorsInfo;
    }

    public void setInstructorsInfo(Object instructorsInfo) {
        this.instructorsInfo = instructorsInfo;
    }

    public List<Instructor_> getInstructors() {
        return instructors;
    }

    public void setInstructors(List<Instructor_> instructors) {
        this.instructors = instructors;
    }

    public List<Object> getLanguages() {
        return languages;
    }

    public void setLanguages(List<Object> languages) {
        this.languages = languages;
    }

    public LearningType_ getLearningType() {
        return learningType;
    }

    public void setLearningType(LearningType_ learningType) {
        this.learningType = learningType;
    }

    public List<List<ResourceUrl>> getResourceUrls() {
        return resourceUrls;
    }

    public void setResourceUrls(List<List<ResourceUrl>> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public String getServesOn() {
        return servesOn;
    }

    public DashboardBlockModule getDashboardBlockModule() {
        return dashboardBlockModule;
    }

    public void setDashboardBlockModule(DashboardBlockModule dashboardBlockModule) {
        this.dashboardBlockModule = dashboardBlockModule;
    }

    public void setServesOn(String servesOn) {
        this.servesOn = servesOn;
    }

    public String getCompleteBy() {
        return completeBy;
    }

    public void setCompleteBy(String completeBy) {
        this.completeBy = completeBy;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Boolean getAvailableForDownload() {
        return availableForDownload;
    }

    public void setAvailableForDownload(Boolean availableForDownload) {
        this.availableForDownload = availableForDownload;
    }

    public ModuleSummary getModuleSummary() {
        return moduleSummary;
    }

    public void setModuleSummary(ModuleSummary moduleSummary) {
        this.moduleSummary = moduleSummary;
    }

    public int getqCount() {
        return qCount;
    }

    public void setqCount(int qCount) {
        this.qCount = qCount;
    }

    public float getMaxM() {
        return maxM;
    }

    public void setMaxM(float maxM) {
        this.maxM = maxM;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getOldStartTime() {
        return oldStartTime;
    }

    public void setOldStartTime(String oldStartTime) {
        this.oldStartTime = oldStartTime;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every parcelled field in the constructor's order, including classId at both the start
     * and the end. instructorsInfo, languages, resourceUrls, entity, progressModule and
     * dashboardBlockModule are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeTypedList(this.courses);
        dest.writeString(this.type);
        dest.writeString(this.hostingMedium);
        // Written as one byte so all three states of the nullable Boolean survive, including null.
        // A plain boolean write could not carry null.
        dest.writeByte((byte) (this.embedChat == null ? 0 : this.embedChat ? 1 : 2));
        dest.writeString(this.url);
        dest.writeString(this.createdOn);
        dest.writeString(this.updatedOn);
        dest.writeLong(this.duration);
        dest.writeTypedList(this.instructors);
        // Passes the same flags through, so LearningType_ writes itself under the same conditions
        // as this object.
        dest.writeParcelable(this.learningType, flags);
        dest.writeString(this.availableFrom);
        dest.writeString(this.servesOn);
        dest.writeString(this.completeBy);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeByte((byte) (this.availableForDownload == null ? 0 : this.availableForDownload ? 1 : 2));
        dest.writeParcelable(this.moduleSummary, flags);
        dest.writeInt(this.qCount);
        dest.writeFloat(this.maxM);
        dest.writeString(this.stage);
        // Must stay paired with the second classId read in the constructor so that courseId,
        // curTime and oldStartTime line up.
        dest.writeString(this.classId);
        dest.writeString(this.courseId);
        dest.writeString(this.curTime);
        dest.writeString(this.oldStartTime);
    }
}
