/*
 * Carries two optional bundles and some flags and goal strings, kept by Keep under shrinking;
 * every field is mutable.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle

@Keep
class ModuleListActivityParams {
    /**
     * Both bundles stay null until they are assigned, so readers must handle either one being
     * absent.
     */
    var selvoLiaSectionBundle: SelvoLiaSectionBundle? = null
    var moduleListBundle: ModuleListBundle? = null
    var isDalteVia: Boolean = false
    var isSkillCourse = false
    var goalId = ""
    var goalTitle = ""
}
