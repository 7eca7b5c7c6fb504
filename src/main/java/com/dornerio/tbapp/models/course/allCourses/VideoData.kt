/*
 * Describes a live video by start time text and duration, with value equality over both fields.
 */
package com.dornerio.tbapp.models.course.allCourses

data class VideoData (
    val startTime: String,
    val duration: Long
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoData
        if (startTime != other.startTime) return false
        if (duration != other.duration) return false
        return true
    }

    /**
     * Combines both fields with a 31 multiplier, matching equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }
}
