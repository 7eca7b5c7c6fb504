/*
 * Holds one course row: fixed id, title, subtitle and icon id, plus mutable selected and loading
 * flags. The constructor leaves loading false.
 */
package com.dornerio.tbapp.models.managerCourses;

public class CourseDataItem {
    public final String id;
    public final String title;
    public final String subTitle;
    public final int iconId;
    public boolean selected;
    public boolean loading;

    public CourseDataItem(String id, String title, String subTitle, int iconId, boolean selected) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.iconId = iconId;
        this.selected = selected;
    }

}
