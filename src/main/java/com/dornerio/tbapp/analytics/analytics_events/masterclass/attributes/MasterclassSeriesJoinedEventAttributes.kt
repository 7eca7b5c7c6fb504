/*
 * Mutable holder for the string attributes of a masterclass series join event; every field
 * defaults to empty, so callers may set only some.
 */
package com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes

import androidx.annotation.Keep

@Keep
data class MasterclassSeriesJoinedEventAttributes(
    var productID: String = "",
    var productName: String = "",
    var screen: String = "",
    var target: String = "",
    var targetID: String = "",
    var superGroup: String = "",
    var superGroupID: String = "",
    var groupTag: String = "",
    var groupTagID: String = ""
)
