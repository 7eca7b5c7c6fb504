/*
 * Recently viewed course entry; only goalId and the untyped lessonsList are non-nullable, so every
 * other field may be missing.
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

data class RecentlyViewedCourseData(
    var courseId:String?,
    var courseImageUrl:String?,
    var courseName:String?,
    var instructorName:String?,
    var paidModulesCount:Int?,
    var freeModulesCount:Int?,
    var lessonsList:List<Any?>,
    var goalId: String,
    var lastActivityDate:String?
)
