/*
 * Holds one interaction event's fields in an immutable data class; every value must be passed in,
 * since none has a default.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class PrinoVexInteractionEventAttributes(
        val productID: String,
        val productName: String,
        val moduleID: String,
        val moduleName: String,
        val target: String,
        val targetID: String,
        val superGroup: String,
        val category: String
)
