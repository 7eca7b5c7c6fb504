/*
 * Groups mutable string and flag values, with every string defaulting to empty and every flag to
 * false, and no annotation or behavior.
 */
package com.dornerio.tbapp.models.params

class LessonExploreActivityParams {
    var isSaved = false
    var category = ""
    var courseId = ""
    var entityType = ""
    var screen = ""
    var examName = ""
    var parentType = ""
    var className = ""
    var moduleId = ""
    var isDalteVia = false
    var isSkillCourse = false
    var isDeeplink = false
}
