/*
 * A mutable holder of course card details that is filled in field by field after it is built; most
 * fields start as null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

class PerticularSuperCoursesDetails {
    var coachingName: String?=null
    var completedModules :Int?=null
    var courseCardBadgeDetails: CourseCardBadge? = null
    var courseLogo: String?=null
    val courses:List<CoursesItem>?=null
    var description: String?=null
    var id: String?=null
    var language: String?=null
    var teacherName: String?=null
    var titles: String?=null
    var totalModules: Int?=null
    var videoModule: Int?=null
    var enroll:Boolean? = false
    /**
     * unenroll copies only the starting value of enroll, which is false; later writes to enroll do
     * not change it.
     */
    var unenroll:Boolean? = enroll
    var classType: String = ""
    var courseBadge: String = ""
}
