/*
 * Groups mutable ids, names, goal data, a screen string and flags, kept by Keep under shrinking;
 * every flag starts false except isModuleAvailable.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress

@Keep
class SymeVanActivityParams {
    var classProgress: ClassProgress? = null
    var moduleName = ""
    var moduleId = ""
    var courseId = ""
    var courseName = ""
    var sectionId = ""
    /**
     * sectionName, parentType and parentId are nullable yet default to empty, so readers must
     * check for both null and empty.
     */
    var sectionName: String? = ""
    var isDemo: Boolean = false
    var isFromLesson = false
    var isModuleAvailable = true
    var isSuper = false
    var paidCourse: Boolean = false
    var enrolledCourse: Boolean = false
    var parentType: String? = ""
    var parentId: String? = ""
    var goalId = ""
    var goalTitle = ""
    var screen = ""
}
