/*
 * Immutable id, position and saved-flag value with no JSON key mapping.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

data class BookmarkTest(
    val id: String,
    val position: Int,
    val isSaved: Boolean
)
