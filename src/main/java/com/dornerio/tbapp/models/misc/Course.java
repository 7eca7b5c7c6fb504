package com.dornerio.tbapp.models.misc;

/**
 * A course (exam) as the student object names it: the current course, an enrolment's course and a
 * subscription's courses. An inactive course is one the student is no longer registered for.
 */
public class Course {

    public String id;

    public boolean isInactive;
}
