/*
 * Immutable record in which status, assignmentStatus, isEvaluated, marks and client have defaults
 * and may be omitted when constructing it.
 */
package com.dornerio.tbapp.models.selvoLia

data class ProgressModule(
    val id: String?,
    val asDemo: Boolean?,
    val status: String? = null,
    val assignmentStatus: String? = null,
    val isEvaluated: Boolean = false,
    val completedOn: String?,
    val attemptInfo: AttemptInfo?,
    val marks: Float? = 0f,
    val downloaded: Boolean?,
    val client: String? = "tbapp",
    val videoEvent: VideoEvent?

)
