/*
 * Holds one content item read from JSON by Gson, plus public and private fields the code fills in
 * itself, such as curTime, state, durationToShow, youtubeUrl, groupID and watchProgress.
 * setDurationToShow first calls setState, which picks LIVE or WAITING from curTime, startTime and
 * duration. It then stores either the formatted duration or the milliseconds from curTime to
 * startTime. curTime and startTime must therefore be set before either method runs. equals and
 * hashCode cover the same field set, which includes the client-filled fields, so two otherwise
 * identical entities differ if, for example, their curTime or state differs.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.libs.DateUtils2;
import com.dornerio.tbapp.models.stateHandling.course.response.Target;

import tracker.ExamTracker;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entity implements Serializable {


    /**
     * The only two values setState assigns to state; setDurationToShow compares state against
     * LIVE.
     */
    public static final String LIVE = "live";
    public static final String WAITING = "waiting";
    private final static long serialVersionUID = 5817688245565386523L;
    @SerializedName("_id")
    @Expose()
    private String id;
    @SerializedName("name")
    @Expose()
    private String name = null;
    /**
     * Returns the isLiveNow flag Gson reads from JSON; it is independent of the state that
     * setState computes.
     */
    public boolean isLiveNow() {
        return isLiveNow;
    }
    @SerializedName("aspectRatio")
    @Expose()
    private AspectRatio aspectRatio;
    @SerializedName("description")
    @Expose()
    private String description = null;
    /**
     * Primitive that starts true but is read and written through Boolean accessors. The value
     * passed to setAvailableForDownload is unboxed, so it must not be null.
     */
    private boolean availableForDownload = true;

    /**
     * Typed List<Object>, so Gson fills the elements with its generic JSON types (strings,
     * numbers, maps or lists) rather than model objects; languages below works the same way.
     */
    @SerializedName("courses")
    @Expose()
    private List<Object> courses = null;

    @SerializedName("type")
    @Expose()
    private String type;
    @SerializedName("embedChat")
    @Expose()
    private boolean embedChat;
    @SerializedName("hasChatReplay")
    @Expose()
    private boolean hasChatReplay;
    @SerializedName("url")
    @Expose()
    private String url;
    @SerializedName("videoId")
    @Expose()
    private String videoId;
    @SerializedName("m3u8")
    @Expose()
    private String m3u8;
    @SerializedName("createdOn")
    @Expose()
    private String createdOn;
    @SerializedName("updatedOn")
    @Expose()
    private String updatedOn;
    @SerializedName("learningType")
    @Expose()
    private LearningType learningType;
    @SerializedName("note")
    @Expose()
    private String note = null;
    @SerializedName("languages")
    @Expose()
    private List<Object> languages = null;
    @SerializedName("availableFrom")
    @Expose()
    private String availableFrom;
    @SerializedName("servesOn")
    @Expose()
    private String servesOn;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives here: a string, a number, a map or
     * a list.
     */
    @SerializedName("className")
    @Expose()
    private Object className;
    @SerializedName("resourceUrls")
    @Expose()
    private List<List<ResourceUrl>> resourceUrls = null;
    @SerializedName("instructors")
    @Expose()
    private List<Instructor> instructors = null;
    @SerializedName("startTime")
    @Expose()
    private String startTime;

    @SerializedName("endTime")
    @Expose()
    private String endTime;

    /**
     * Boxed and null when absent; setState treats a null duration as WAITING.
     */
    @SerializedName("duration")
    @Expose()
    private Long duration;
    @SerializedName("hostingMedium")
    @Expose()
    private String hostingMedium;
    /**
     * The JSON key is the singular target, but it holds a list.
     */
    @SerializedName("target")
    @Expose()
    private List<Target> targets;
    @SerializedName("tags")
    @Expose()
    private List<Tags> tags;
    @SerializedName("statistics")
    public Statistics statistics;
    /**
     * Reference "now" that setState and setDurationToShow compare against startTime. It goes
     * through AppUtils.parseServerTime in the same way as startTime.
     */
    public String curTime;
    public String searchPage;
    public String searchId;
    public Integer index;
    public Boolean isLastItem;
    /**
     * Holds text whose meaning depends on state: a formatted duration when LIVE, or a millisecond
     * count to startTime when WAITING.
     */
    public String durationToShow;
    /**
     * Null until setState or setDurationToShow runs; after that it holds LIVE or WAITING.
     */
    public String state;
    public String youtubeUrl;
    /**
     * Private and unannotated. Like hasChatReplay, targets, index and isLiveNow, it is left out of
     * equals and hashCode.
     */
    private String groupID;
    /**
     * Starts at 0, so getWatchProgress can multiply without a null check unless
     * setWatchProgress(null) is called.
     */
    private Long watchProgress = 0L;
    @SerializedName("isLiveNow")
    @Expose()
    private boolean isLiveNow;

    public void setLiveNow(boolean liveNow) {
        isLiveNow = liveNow;
    }

    /**
     * Compares fields with the null-safe Objects.equals but skips hasChatReplay, targets, index,
     * groupID and isLiveNow, so entities differing only in those are equal. Any field added here
     * must also be added to hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Entity)) return false;
        Entity entity = (Entity) o;
        return embedChat == entity.embedChat &&
                Objects.equals(id, entity.id) &&
                Objects.equals(aspectRatio, entity.aspectRatio) &&
                Objects.equals(name, entity.name) &&
                Objects.equals(description, entity.description) &&
                Objects.equals(courses, entity.courses) &&
                Objects.equals(type, entity.type) &&
                Objects.equals(url, entity.url) &&
                Objects.equals(videoId, entity.videoId) &&
                Objects.equals(m3u8, entity.m3u8) &&
                Objects.equals(createdOn, entity.createdOn) &&
                Objects.equals(updatedOn, entity.updatedOn) &&
                Objects.equals(learningType, entity.learningType) &&
                Objects.equals(note, entity.note) &&
                Objects.equals(languages, entity.languages) &&
                Objects.equals(availableFrom, entity.availableFrom) &&
                Objects.equals(servesOn, entity.servesOn) &&
                Objects.equals(className, entity.className) &&
                Objects.equals(resourceUrls, entity.resourceUrls) &&
                Objects.equals(instructors, entity.instructors) &&
                Objects.equals(startTime, entity.startTime) &&
                Objects.equals(endTime, entity.endTime) &&
                Objects.equals(duration, entity.duration) &&
                Objects.equals(hostingMedium, entity.hostingMedium) &&
                Objects.equals(tags, entity.tags) &&
                Objects.equals(statistics, entity.statistics) &&
                Objects.equals(curTime, entity.curTime) &&
                Objects.equals(searchPage, entity.searchPage) &&
                Objects.equals(searchId, entity.searchId) &&
                Objects.equals(isLastItem, entity.isLastItem) &&
                Objects.equals(durationToShow, entity.durationToShow) &&
                Objects.equals(state, entity.state) &&
                Objects.equals(youtubeUrl, entity.youtubeUrl) &&
                Objects.equals(watchProgress, entity.watchProgress) &&
                Objects.equals(availableForDownload, entity.availableForDownload);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal entities get equal hashes.
        // Lists and nested objects contribute through their own hashCode.
        return Objects.hash(id, aspectRatio, name, description, courses, type, embedChat, url, videoId, m3u8, createdOn, updatedOn, learningType, note, languages, availableFrom, servesOn, className, resourceUrls, instructors, startTime, endTime, duration, hostingMedium, tags, statistics, curTime, searchPage, searchId, isLastItem, durationToShow, state, youtubeUrl, watchProgress, availableForDownload);
    }

    public String getId() {
        return id;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Object> getCourses() {
        return courses;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getM3u8() {
        return m3u8;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public LearningType getLearningType() {
        return learningType;
    }

    public String getNote() {
        return note;
    }

    public List<Object> getLanguages() {
        return languages;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public String getServesOn() {
        return servesOn;
    }

    public Object getClassName() {
        return className;
    }

    public List<List<ResourceUrl>> getResourceUrls() {
        return resourceUrls;
    }

    public List<Instructor> getInstructors() {
        return instructors;
    }

    public String getStartTime() {
        return startTime;
    }

    public Long getDuration() {
        return duration;
    }

    public String getHostingMedium() {
        return hostingMedium;
    }

    public List<Target> getTargets() {
        return targets;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public String getCurTime() {
        return curTime;
    }

    // Stored in seconds, returned in milliseconds
    public Long getWatchProgress() {
        // Unboxes watchProgress, so a null stored through the setter throws here. For example, a
        // stored 125 returns 125000.
        return watchProgress * 1000L;
    }

    /**
     * Takes seconds, not the milliseconds that getWatchProgress returns; passing the getter's
     * result back in multiplies it by 1000 a second time.
     */
    public void setWatchProgress(Long watchProgress) {
        this.watchProgress = watchProgress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCourses(List<Object> courses) {
        this.courses = courses;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEmbedChat() {
        return embedChat;
    }

    public boolean isHasChatReplay() {
        return hasChatReplay;
    }

    public void setEmbedChat(boolean embedChat) {
        this.embedChat = embedChat;
    }

    public void setHasChatReplay(boolean hasChatReplay) {
        this.hasChatReplay = hasChatReplay;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setLearningType(LearningType learningType) {
        this.learningType = learningType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLanguages(List<Object> languages) {
        this.languages = languages;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setServesOn(String servesOn) {
        this.servesOn = servesOn;
    }

    public void setClassName(Object className) {
        this.className = className;
    }

    public void setResourceUrls(List<List<ResourceUrl>> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }

    public void setInstructors(List<Instructor> instructors) {
        this.instructors = instructors;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setHostingMedium(String hostingMedium) {
        this.hostingMedium = hostingMedium;
    }

    public void setTargets(List<Target> targets) {
        this.targets = targets;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public Boolean getAvailableForDownload() {
        return availableForDownload;
    }

    public void setAvailableForDownload(Boolean availableForDownload) {
        this.availableForDownload = availableForDownload;
    }

    // Live entities show their formatted duration, waiting ones the time left until start
    public void setDurationToShow() {
        // Recomputes state first, so the branch below never sees a stale or null state.
        setState();
        if (state.equals(LIVE)) {
            // Reached only when setState chose LIVE, which requires a non-null duration, so
            // formatDurationMinSec always receives a value.
            durationToShow = AppUtils.formatDurationMinSec(duration);
        } else {
            // Stores the milliseconds from curTime to startTime as a decimal string. For example,
            // a start five minutes after curTime gives "300000". The value is negative whenever
            // curTime is later than startTime, which can happen here when duration is null.
            durationToShow = String.valueOf(AppUtils.parseServerTime(startTime).getTime() - AppUtils.parseServerTime(curTime).getTime());
        }
    }

    /**
     * Sets state to LIVE only when duration is present and curTime is past the window that
     * starts at startTime and lasts duration (a recording). Otherwise it sets WAITING.
     */
    public void setState() {
        // The local copy is checked for null before isPastDuration sees it, so a missing duration
        // always yields WAITING.
        Long duration = this.duration;
        if(duration!=null && DateUtils2.Companion.isPastDuration(curTime, startTime, duration)) {
            state = LIVE;
        } else {
            state = WAITING;
        }
    }

    public void setYoutubeUrl() {
        // Builds a new ExamTracker on each call and stores what getYoutubeUrl returns for the
        // current url. Call it after url is set, because a later change to url does not update
        // youtubeUrl.
        this.youtubeUrl = new ExamTracker().getYoutubeUrl(this.url);
    }
}
