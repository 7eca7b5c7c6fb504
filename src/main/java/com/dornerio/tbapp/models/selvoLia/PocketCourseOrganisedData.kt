/*
 * Mutable holder whose fields start with defaults (null section, empty strings, empty lists), so
 * it can be created empty and filled later; @Keep stops shrinkers from removing it.
 */
package com.dornerio.tbapp.models.selvoLia

import androidx.annotation.Keep
import com.dornerio.tbapp.models.ixbeVex.modulesList.ModuleObject
import com.dornerio.tbapp.models.ixbeVex.modulesList.Sections

@Keep
class PocketCourseOrganisedData {
    var recentVisitedSectionData: Sections? = null
    /**
     * Elements are typed Any, so readers must check each item's type.
     */
    var dashboardData: List<Any> = ArrayList()
    var sectionId: String = ""
    var sectionName: String = ""
    var dashboardNextSectionsData: List<ModuleObject> = ArrayList()
}
