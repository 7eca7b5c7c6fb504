/*
 * Wraps a map from String keys to CourseFormatedData values; the constructor stores the given map
 * reference as it is.
 */
package com.dornerio.tbapp.models.misc;

import java.util.HashMap;

public class TestPacksFormatedData {
    public HashMap<String, CourseFormatedData> courseFormatedData;

    public TestPacksFormatedData(HashMap<String, CourseFormatedData> courseFormatedData) {
        this.courseFormatedData = courseFormatedData;
    }
}
