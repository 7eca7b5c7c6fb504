/*
 * Holds the answer-side state of a saved test: the response and answer maps keyed by string, the
 * TestToTake, and the test and course ids. The constructor is package-private, so instances can
 * only be created inside this package, as SavedTest does. The references passed in are stored and
 * returned as they are, so changes made through a getter's map are seen by every holder of this
 * object.
 */
package com.dornerio.tbapp.models.vault;

import com.dornerio.tbapp.models.misc.TestAnswer;
import com.dornerio.tbapp.models.misc.TestResponse;
import com.dornerio.tbapp.models.misc.TestToTake;

import java.util.HashMap;

public class SavedTestData {

    private HashMap<String, TestResponse> testResponses;
    private HashMap<String, TestAnswer> testAnswers;
    private TestToTake testToTake;
    private String testId, courseId;

    SavedTestData(HashMap<String, TestResponse> testResponses, TestToTake testToTake,
                  HashMap<String, TestAnswer> testAnswers, String testId, String courseId){
        this.testResponses = testResponses;
        this.testAnswers = testAnswers;
        this.testToTake = testToTake;
        this.testId = testId;
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public HashMap<String, TestAnswer> getTestAnswers() {
        return testAnswers;
    }

    public String getTestId() {
        return testId;
    }

    public HashMap<String, TestResponse> getTestResponses() {
        return testResponses;
    }

    public TestToTake getTestToTake() {
        return testToTake;
    }
}
