/*
 * Gathers module, course and lesson identifiers, state flags and date strings into one mutable
 * object with no behaviour of its own; every field starts with a default, so callers set only what
 * they need.
 */
package com.dornerio.tbapp.models.bundles

import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource

class SelvoLiaModuleBundle {
    var isFinallyExpired = false
    var isExpired: Boolean = false
    var lessonId: String? = null
    var moduleId: String? = ""
    var courseId: String? = ""
    var moduleName: String? = ""
    var moduleType: String? = ""
    var courseName: String? = ""
    var isLastEntity: Boolean = false
    /**
     * Unlike the other flags this starts true, so an entry counts as active unless a caller clears
     * it.
     */
    var isActive: Boolean = true
    var isComingSoon: Boolean = false
    var isPremium: Boolean = false
    var secondCourseId: String = ""
    var order: Int = -1
    var metaData: String = ""
    var sectionId: String = ""
    var sectionName: String = ""
    var itemPosition: Int = 0
    var isDemo: Boolean = false
    var isLearningPassActive: Boolean = false
    var clickTag: String = ""
    var isEntityAttempted: Boolean = false
    var date: String = ""
    var curTime : String = ""
    var parentId: String = ""
    var parentType: String = ""
    var rescheduleInfo: String = ""
    /**
     * Declared nullable, so readers must handle null as well as false.
     */
    var isExternal: Boolean? = false
    /**
     * Each instance gets its own empty list, but callers may still replace it with null.
     */
    var external: ArrayList<ExternalResource>? = arrayListOf()
    var deadLineDate : String = ""
    var finallyExpiredDate : String = ""
    var assignmentStatus : String = ""
    var searchId : String = ""
    var isSetReminderClicked : Boolean = false
    var isFromAutoStart: Boolean = false
    var wasPaused: Boolean = false
    var isFromCourseCards: Boolean = false
    var isFromNonCourse: Boolean = false
    var isFromLessons: Boolean = false
}
