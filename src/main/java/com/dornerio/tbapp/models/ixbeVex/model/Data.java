/*
 * Groups one response payload: class info, one entity, the next activity and section info, each
 * read by Gson from its own JSON key and reached through plain getters and setters.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import com.dornerio.tbapp.models.course.SectionInfo;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each of the four fields stays null when its key is missing from the JSON, so callers check
 * before dereferencing.
 */
public class Data implements Serializable {

private final static long serialVersionUID = 3717837377815204936L;
@SerializedName("classInfo")
@Expose()
private ClassInfo classInfo;
@SerializedName("entity")
@Expose()
private Entity entity;
@SerializedName("nextActivity")
@Expose()
private NextActivity nextActivity;
@SerializedName("sectionInfo")
@Expose()
private SectionInfo sectionInfo;

public ClassInfo getClassInfo() {
        return classInfo;
        }

public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
        }

public Entity getEntity() {
        return entity;
        }

public void setEntity(Entity entity) {
        this.entity = entity;
        }

public NextActivity getNextActivity() {
        return nextActivity;
        }

public void setNextActivity(NextActivity nextActivity) {
        this.nextActivity = nextActivity;
        }

public SectionInfo getSectionInfo() {
        return sectionInfo;
        }

public void setSectionInfo(SectionInfo sectionInfo) {
        this.sectionInfo = sectionInfo;
        }

        }
