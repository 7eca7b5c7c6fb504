/*
 * Carries an entity id, its type and text; blockUser defaults to true.
 */
package com.dornerio.tbapp.models.reportDoubt

data class BlockDoubtUserBody(
    val entityId: String,
    val entityType: String,
    val text: String,
    val blockUser: Boolean = true
)
