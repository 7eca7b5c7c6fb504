/*
 * Pairs a course name with its exam attributes. The list reference is kept as given, so later
 * changes by the caller show through.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;

public class CourseFormatedData {
    public String name;
    public ArrayList<ExamAttributes> examAttributesArrayList;

    public CourseFormatedData(String name, ArrayList<ExamAttributes> examAttributesArrayList) {
        this.name = name;
        this.examAttributesArrayList = examAttributesArrayList;
    }
}
