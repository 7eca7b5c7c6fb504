/*
 * Holds one section's id and metadata, plus an optional module list, order, note and name.
 * moduleEntities is a var, so entities can be set after the section is built.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.SectionMetaData
import com.dornerio.tbapp.models.stateHandling.course.response.Entity

data class Data(
    val id: String,
    val metadata: SectionMetaData,
    val modules: ArrayList<DashboardBlockModule>?,
    val order: Int?,
    val postNote: String?,
    val name: String?,
    var moduleEntities: List<Entity>
)
