/*
 * Immutable record where stage and error are required, the others default to empty, and
 * entityName, which defaults to "NA", may be null.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class PrinoVexFailureAttributes(
    val stage: String,
    val error: String,
    val entityId: String = "",
    val entityName: String? = "NA",
    val quesId: String = "",
    val quesType: String = "",
    val state: String = ""
)
