/*
 * Event carrying a CourseDataItem and a flag telling whether that course was selected or
 * deselected, both set at construction.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.managerCourses.CourseDataItem;

public class EventCourseSelected {
    public CourseDataItem courseDataItem;
    public boolean selected;

    public EventCourseSelected(CourseDataItem courseDataItem, boolean selected) {
        this.courseDataItem = courseDataItem;
        this.selected = selected;
    }
}
