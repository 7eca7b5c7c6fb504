/*
 * Mutable, Keep-annotated holder of course navigation ids and flags, where strings start empty and
 * booleans false.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class CourseVideoActivityParams {
    var moduleId = ""
    var courseId = ""
    var sectionId = ""
    var courseName = ""
    var productName = ""
    var parentType = ""
    var lessonId = ""
    var isDalteVia = false
    var isSkillCourse = false
    var isFromSearch = false
    var isDeeplink = false
}
