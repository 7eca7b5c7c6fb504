package com.dornerio.tbapp.models.courses.mycourses.progress;

import yj.a_2;
import yj.c_2;

public class CourseProgress {

    @c_2("_id")
    @a_2
    private String id;

    @c_2("count")
    @a_2
    private Integer count;

    @c_2("totalCount")
    @a_2
    private Integer totalCount;

    /**
     * This field lacks the second annotation the other fields carry.
     */
    @c_2("lastActivity")
    private LastActivity lastActivity;

    public Integer getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public LastActivity getLastActivity() {
        return lastActivity;
    }

    public Integer getTotalCount() {
        // Both counts are boxed and may be null, so check them before dividing count by
        // totalCount.
        return totalCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastActivity(LastActivity lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
