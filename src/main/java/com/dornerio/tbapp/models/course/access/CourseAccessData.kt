/*
 * Groups three immutable enrolment flags: enrolled, purchased and unenrolled.
 */
package com.dornerio.tbapp.models.course.access

data class CourseAccessData(
        val hasEnrolled: Boolean,
        val hasPurchased: Boolean,
        val hasUnEnrolled: Boolean
)
