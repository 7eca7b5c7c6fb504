/*
 * Mutable holder for lesson-click details; the empty constructor leaves every string empty and
 * every flag false.
 */
package com.dornerio.tbapp.models.bundles

class LessonSubModuleClickedBundle {
    var lessonId: String = ""
    var isAttempted: Boolean = false
    var isSkillCourse: Boolean = false
    var moduleId: String = ""
    var moduleType: String = ""
    var courseId: String = ""
    var isSuper: Boolean = false
    var courseName: String =""
    constructor()

}
