/*
 * Holds the attributes of an entity issue report event; type defaults to "Video" and clickText to
 * empty, while every other field must be given.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class EntityIssueReportedEventAttributes(
        val entityID: String,
        val entityName: String,
        val type: String = "Video",
        val category: String,
        val label: String,
        val screen: String,
        val productType: String,
        val target: String,
        val clickText: String = ""
)
