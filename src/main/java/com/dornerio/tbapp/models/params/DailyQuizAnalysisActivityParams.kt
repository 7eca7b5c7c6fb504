/*
 * Mutable holder whose fields default to empty strings or false, except isModuleAvailable, which
 * starts true. Several string fields are nullable, so readers must handle null.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class DailyQuizAnalysisActivityParams {
    var moduleId = ""
    var instanceFrom = ""
    var courseId = ""
    var secondCourseId: String? = ""
    var sectionId: String? = ""
    var sectionName: String? = ""
    var screenName = ""
    var courseName: String? = ""
    var moduleName = ""
    var isModuleAvailable = true
    var isDemo = false
    var isFromPremiumCourse = false
}
