/*
 * Plain data holder for a module grouping, carrying an ordered list of ModuleObject items, a list
 * of Entity values and metadata.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import com.dornerio.tbapp.models.stateHandling.course.response.Entity

/**
 * Only lastActivityDate and courseAccess can change after construction; courseAccess starts false.
 */
data class Module(
    val default: Boolean,
    val id: String,
    val order: Int,
    val type: String,
    val name: String,
    val description: String,
    val modules: List<ModuleObject>,
    val moduleEntities: List<Entity>,
    val metadata: Metadata,
    val postNote: String,
    var lastActivityDate: String,
    /* An internal variable to check course access */
    var courseAccess: Boolean = false,
)
