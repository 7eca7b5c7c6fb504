/*
 * Holds what is needed to list a saved test: its id, its course id, the Test itself, and a course
 * name taken from the Test once at construction.
 */
package com.dornerio.tbapp.models.vault;

import com.dornerio.tbapp.models.misc.Test;

public class SavedTestMetaData {

    private String testId;
    private String courseId;
    private String courseName;

    private Test test;

    SavedTestMetaData(String testId, Test test, String courseId){
        this.testId = testId;
        this.test = test;
        this.courseId = courseId;
        // Read only here, so a later change to test.selectedExamName is not reflected in
        // getCourseName.
        courseName = test.selectedExamName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Test getTest() {
        return test;
    }

    public String getTestId() {
        return testId;
    }

}
