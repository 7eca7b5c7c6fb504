/*
 * Immutable event value carrying the id and title of one group.
 */
package com.dornerio.tbapp.models.galveVan.allPracticePage

data class RalraLioClickedEvent(
    val groupId: String,
    val groupTitle: String
)
