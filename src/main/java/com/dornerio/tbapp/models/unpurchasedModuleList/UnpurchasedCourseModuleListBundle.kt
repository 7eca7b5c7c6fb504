/*
 * Mutable holder that gathers one module's ids, name, type, purchase kind, dates, expiry and
 * reminder flags and optional access data into a single object; it has no logic. Every field
 * starts at a default: empty strings, true for availability and activity, false for the other
 * flags, null access data.
 */
package com.dornerio.tbapp.models.unpurchasedModuleList

import com.dornerio.tbapp.models.course.access.CoursesResponseData

class UnpurchasedCourseModuleListBundle {

    var clickTag: String = ""
    /**
     * These ids and names are nullable yet start as empty strings, so readers must handle both
     * null and empty.
     */
    var moduleId: String? = ""
    var courseId: String? = ""
    var moduleName: String? = ""
    var moduleType: String? = ""
    var purchaseType: String = ""
    var isModuleAvailable: Boolean = true
    var secondCourseId: String = ""
    var availableDate: String = ""
    var deadLineDate: String = ""
    var isActive: Boolean = true
    var finallyExpiredDate: String = ""
    var assignmentStatus: String = ""
    var date: String = ""
    var isExpired: Boolean = false
    var learningPassAccess: CoursesResponseData? = null
    var isSetReminderClicked: Boolean = false
    var isFinallyExpired: Boolean = false
    var isDemo: Boolean = false
}
