/*
 * Mutable holder whose fields all start with defaults, so it can be created empty and set field by
 * field.
 */
package com.dornerio.tbapp.models.selvoLia

import com.dornerio.tbapp.models.course.access.CoursesResponseData

class SelvoLiaModuleListBundle {
    var isDemo = false
    var isSetReminderClicked = false
    var learningPassAccess: CoursesResponseData? = null
    var clickTag: String = ""
    /**
     * These four fields start empty but are nullable, so readers must handle both null and empty.
     */
    var moduleId: String? = ""
    var courseId: String? = ""
    var moduleName: String? = ""
    var moduleType: String? = ""
    var purchaseType = ""
    var isModuleAvailable = true
    var secondCourseId = ""
}
