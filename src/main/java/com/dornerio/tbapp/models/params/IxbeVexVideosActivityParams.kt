/*
 * Holds mutable values for a videos screen: the string ids, names and types start empty, and every
 * flag starts false except isModuleAvailable.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
class IxbeVexVideosActivityParams {
    var classProgress: ClassProgress? = null
    var moduleName = ""
    var moduleId = ""
    var courseId = ""
    var sectionId = ""
    var isDemo = false
    var isPaidCourse = false
    var isEnrolledCourse = false
    var classType = ""
    var courseName = ""
    var moduleType = ""
    var isModuleAvailable = true
    var isSkillCourse = false
    var isDalteVia = false
    /**
     * sectionName alone is nullable here, so readers must handle null as well as the empty
     * default.
     */
    var sectionName: String? = ""
    var isDeepLink = false
}
