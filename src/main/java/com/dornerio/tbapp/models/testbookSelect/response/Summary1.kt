/*
 * Tracks progress with assigned, started and completed times kept as strings, plus status, attempt
 * and video details.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Summary1(
    val completedOn: String? = null, val attemptInfo: AttemptInfo? = null, val client: String? = null, val assignedOn: String? = null, val id: String? = null, val videoEvent: VideoEvent? = null, val startedOn: String? = null, val status: String? = null
)
