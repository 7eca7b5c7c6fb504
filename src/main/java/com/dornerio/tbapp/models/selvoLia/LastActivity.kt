/*
 * Immutable record of three nullable strings, each of which may be absent.
 */
package com.dornerio.tbapp.models.selvoLia

data class LastActivity(
    val sectionId: String?,
    val moduleId: String?,
    val activityDate: String?
)
