/*
 * Bundles three required, immutable boolean flags, and the data class gives them value-based
 * equality.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonCoursePurchasedData(
    val enrollmentOver: Boolean,
    val enrollNow: Boolean,
    val courseLocked: Boolean
)
