/*
 * Describes one recently viewed lesson; goalId is the only non-null field, and the trailing
 * faculty, course, entity and product fields default to null when omitted.
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

data class RecentlyViewedLessonData(
    var lessonId: String?,
    var courseId: String?,
    var videoId: String?,
    var lessonName: String?,
    var facultyId: String? =null,
    var goalId: String,
    var entityName: String? =null,
    var courseName: String? =null,
    var facultyName: String? =null,
    var productId: String? =null,
    var productName: String? =null
)
