/*
 * Pairs a server time with enrolled class data, comparing instances only by class id, progress
 * count and class source, so curTime never affects equality.
 */
package com.dornerio.tbapp.models.course.enroll

import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData

data class EnrolledCourseData(
    var curTime : String,
    var EnrolledData : EnrolledClassData
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // same object
        if (other !is EnrolledCourseData) return false // not same class
        // The fields checked here must match those hashed below, so that equal objects always
        // produce equal hash codes.
        if(this.EnrolledData.classes._id != other.EnrolledData.classes._id) return false
        if(this.EnrolledData.progress.count != other.EnrolledData.progress.count) return false
        if(this.EnrolledData.classes.classProperties.classType.classFrom != other.EnrolledData.classes.classProperties.classType.classFrom) return false
        return true
    }

    /**
     * Combines the same three fields with the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = EnrolledData.classes._id.hashCode()
        result = 31 * result + EnrolledData.progress.count.hashCode()
        result = 31 * result + EnrolledData.classes.classProperties.classType.classFrom.hashCode()
        return result
    }
}
