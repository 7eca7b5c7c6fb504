/*
 * Carries the attributes of an entity saved event as seven required strings with no defaults, kept
 * from shrinking by @Keep.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class EntitySavedEventAttributes(
        val entityID: String,
        val type: String,
        val screen: String,
        val entityName: String,
        val clickText: String,
        val productType: String,
        val target: String
)
