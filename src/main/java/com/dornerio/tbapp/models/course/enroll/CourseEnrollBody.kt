/*
 * Enrollment request flags; by default they ask to enroll, not for a new batch.
 */
package com.dornerio.tbapp.models.course.enroll

class CourseEnrollBody {
    var  isNewBatchRequest : Boolean = false
    var  isEnrollRequest : Boolean = true
}
