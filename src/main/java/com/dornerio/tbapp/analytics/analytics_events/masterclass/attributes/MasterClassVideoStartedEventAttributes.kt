/*
 * Holds the product, entity, screen, click and group details for a masterclass video start. Every
 * field is a mutable string that defaults to empty, so an instance can be built empty and filled
 * in later.
 */
package com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes

import androidx.annotation.Keep

@Keep
data class MasterClassVideoStartedEventAttributes(
    var productId: String = "",
    var entityID: String = "",
    var screen: String = "",
    var previousScreen: String = "",

    var clickText: String = "",
    var target: String = "",
    var type: String = "",
    var productName: String = "",
    var entityName: String = "",
    var pitchedProductID: String = "",
    var pitchedProductName: String = "",
    var groupTag: String = "",
    var groupTagID: String = "",

    var goalId: String = ""
)
