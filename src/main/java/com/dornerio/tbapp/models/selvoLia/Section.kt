/*
 * Immutable record in which every field, including the module list, is nullable.
 */
package com.dornerio.tbapp.models.selvoLia

data class Section(
    val name: String?,
    val modules: ArrayList<DashboardBlockModule>?,
    val metadata: SectionMetaData?,
    val order: Int?,
    val postNote: String?
)
