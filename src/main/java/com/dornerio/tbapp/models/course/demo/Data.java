/*
 * Holds the payload of a demo course reply: class details, a map of entities keyed by string,
 * registered and section modules, a module count and lesson summaries keyed by string, all mapped
 * by Gson from JSON keys. Gson accepts either of two key names for the registered module list.
 * Callers get and replace each part through plain accessors, with nothing computed here.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.models.ixbeVex.modulesList.Entity;
import com.dornerio.tbapp.models.selvoLia.subjectFilter.Count;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Data implements Parcelable {

    public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        public Data[] newArray(int size) {
            return (new Data[size]);
        }

    };


    @Expose
    @SerializedName("classInfo")
    private ClassInfo classInfo;
    /**
     * Keys are the JSON object's member names; Gson builds the map from them.
     */
    @Expose
    @SerializedName("entities")
    private Map<String, Entity> entities;
    @Expose
    @SerializedName(value = "registeredData", alternate = "registeredModule")
    private List<RegisteredModule> registeredModuleList = null;
    @Expose
    @SerializedName("sectionModule")
    private List<SectionModule> sectionModule = null;
    @Expose
    @SerializedName("modulesCount")
    private Count modulesCount;
    /**
     * Filled from the "miniLessonSummary" key, not from a key matching the field name.
     */
    @Expose
    @SerializedName("miniLessonSummary")
    private Map<String, LessonSummary> lessonSummaries = null;

    // Only sectionModule is carried through a Parcel
    protected Data(Parcel in) {
        // A null list written by writeTypedList comes back as null. Each element is rebuilt
        // through SectionModule.CREATOR, so SectionModule must stay Parcelable.
        this.sectionModule = in.createTypedArrayList(SectionModule.CREATOR);
    }

    public Count getModulesCount() {
        return modulesCount;
    }

    public void setModulesCount(Count modulesCount) {
        this.modulesCount = modulesCount;
    }

    /**
     *
     * @return
     * The classInfo
     */
    public ClassInfo getClassInfo() {
        return classInfo;
    }

    /**
     *
     * @param classInfo
     * The classInfo
     */
    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    /**
     *
     * @return
     * The entities
     */
    public Map<String, Entity> getEntities() {
        return entities;
    }

    /**
     *
     * @param entities
     * The entities
     */
    public void setEntities(Map<String, Entity> entities) {
        this.entities = entities;
    }

    /**
     *
     * @return
     * The sectionModule
     */
    public List<SectionModule> getSectionModule() {
        return sectionModule;
    }

    /**
     *
     * @param sectionModule
     * The sectionModule
     */
    public void setSectionModule(List<SectionModule> sectionModule) {
        this.sectionModule = sectionModule;
    }

    public List<RegisteredModule> getRegisteredModuleList() {
        return registeredModuleList;
    }

    public void setRegisteredModuleList(List<RegisteredModule> registeredModuleList) {
        this.registeredModuleList = registeredModuleList;
    }

    public Map<String, LessonSummary> getLessonSummaries() {
        return lessonSummaries;
    }

    public void setLessonSummaries(Map<String, LessonSummary> lessonSummaries) {
        this.lessonSummaries = lessonSummaries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's single read; classInfo, entities, registeredModuleList,
        // modulesCount and lessonSummaries are null on the receiving side.
        dest.writeTypedList(sectionModule);
    }
}
