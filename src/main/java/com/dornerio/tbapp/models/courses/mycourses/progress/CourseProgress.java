/*
 * Progress entry read by Gson from a progress reply, holding an id taken from the _id key, a
 * count, a totalCount and a nested last-activity object.
 */
package com.dornerio.tbapp.models.courses.mycourses.progress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseProgress {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("count")
    @Expose
    private Integer count;

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    @SerializedName("lastActivity")
    private LastActivity lastActivity;

    /**
     * Both counts are boxed and may be null; a ratio such as count 3 of totalCount 12, giving 25%,
     * needs both to be non-null and totalCount to be non-zero.
     */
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
