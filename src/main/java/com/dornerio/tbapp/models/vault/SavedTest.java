/*
 * Packages one test for saving as two parts, both built in the constructor from the same ids.
 * SavedTestMetaData holds the test id, the course id and the Test; SavedTestData holds the
 * responses, the answers and the TestToTake. The static helpers work only on lists of the metadata
 * part, to list course ids, list Test objects or group entries by course.
 */
package com.dornerio.tbapp.models.vault;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestAnswer;
import com.dornerio.tbapp.models.misc.TestResponse;
import com.dornerio.tbapp.models.misc.TestToTake;

import java.util.ArrayList;
import java.util.HashMap;

public class SavedTest {

    private String testId;
    private String courseId;

    private SavedTestMetaData testMetaData;
    private SavedTestData testFull;

    public SavedTest(String testId, HashMap<String, TestResponse> testResponses, TestToTake testToTake,
                     HashMap<String, TestAnswer> testAnswers, Test test, String courseId){
        // SavedTestMetaData reads test.selectedExamName in its constructor, so test must not be
        // null or construction fails.
        testMetaData = new SavedTestMetaData(testId, test, courseId);
        testFull = new SavedTestData(testResponses, testToTake, testAnswers, testId, courseId);
        this.testId = testId;
        this.courseId = courseId;
    }

    public SavedTestData getTestData() {
        return testFull;
    }

    public String getTestId() {
        return testId;
    }

    public SavedTestMetaData getTestMetaData() {
        return testMetaData;
    }

    /**
     * Returns one course id per entry in list order, duplicates and nulls included, so the result
     * has the same size as the input. A null list throws NullPointerException here and in
     * getTestObjects, unlike getTestMap.
     */
    public static ArrayList<String> getCoursesList(ArrayList<SavedTestMetaData> savedTestMetaDataList){

        ArrayList<String> courses = new ArrayList<>();
        for(int i = 0 ; i < savedTestMetaDataList.size() ; i++){
            courses.add(savedTestMetaDataList.get(i).getCourseId());
        }

        return courses;
    }

    public static ArrayList<Object> getTestObjects(ArrayList<SavedTestMetaData> savedTestMetaDataList){

        ArrayList<Object> tests = new ArrayList<>();
        for(int i = 0 ; i < savedTestMetaDataList.size() ; i++){
            tests.add(savedTestMetaDataList.get(i).getTest());
        }

        return tests;
    }

    public static HashMap<String, ArrayList<SavedTestMetaData>> getTestMap(ArrayList<SavedTestMetaData> savedTestMetaDataList) {

        HashMap<String, ArrayList<SavedTestMetaData>> testMap = new HashMap<>();

        // A null list yields an empty map rather than an exception.
        if(savedTestMetaDataList != null) {
            try {
                for (int i = 0; i < savedTestMetaDataList.size(); i++) {
                    ArrayList<SavedTestMetaData> tmp;
                    // Groups by course id and keeps input order inside each group: entries A(c1),
                    // B(c2), C(c1) give {c1=[A, C], c2=[B]}. A null course id is a valid HashMap
                    // key and forms its own group.
                    if (testMap.get(savedTestMetaDataList.get(i).getCourseId()) == null)
                        tmp = new ArrayList<>();
                    else
                        tmp = testMap.get(savedTestMetaDataList.get(i).getCourseId());
                    tmp.add(savedTestMetaDataList.get(i));
                    // For an existing group, put stores the same list again, so only a new group
                    // actually changes the map.
                    testMap.put(savedTestMetaDataList.get(i).getCourseId(), tmp);
                }
            } catch (Exception e) {
                // Any exception stops the loop and the partly built map is returned. It is printed
                // and logged to Crashlytics only when it carries a non-empty message.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log("getTestMap Crash: " + e.getMessage());
                }
            }
        }

        return testMap;
    }
}
