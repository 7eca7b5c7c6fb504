/*
 * Mutable holder whose strings start empty and whose flags start false, except isModuleAvailable,
 * which starts true. The two PreventStartTestPopupData fields start null. sectionName, sectionId,
 * courseName and tempCourseId are nullable.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

@Keep
class DailyQuizAttemptActivityParams {
    var moduleId = ""
    var courseId = ""
    var secondCourseId = ""
    var sectionName: String? = ""
    var sectionId: String? = ""
    var screenName = ""
    var courseName: String? = ""
    var isModuleAvailable = true
    var isDemo = false
    var isFromPremiumCourse = false
    var instanceFrom = ""
    var preventStartTestPopupData: PreventStartTestPopupData? = null
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData? = null
    var tempCourseId: String? = ""
}
