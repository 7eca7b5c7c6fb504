package com.dornerio.tbapp.models.ixbeVex.model;

import com.dornerio.tbapp.models.course.SectionInfo;

import java.io.Serializable;

import yj.a_2;
import yj.c_2;

/**
 * Wrapper for the "data" object of a live-course response. Each part may be null if its key is
 * missing.
 */
public class Data implements Serializable {

private final static long serialVersionUID = 3717837377815204936L;
@c_2("classInfo")
@a_2()
private ClassInfo classInfo;
@c_2("entity")
@a_2()
private Entity entity;
@c_2("nextActivity")
@a_2()
private NextActivity nextActivity;
/**
 * SectionInfo comes from another package and must also be Serializable for this object to
 * serialize.
 */
@c_2("sectionInfo")
@a_2()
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
