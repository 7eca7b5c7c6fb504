/*
 * Mutable holder for the string attributes of a masterclass series unjoin event, with the same
 * fields as the join attributes, each defaulting to empty.
 */
package com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes

import androidx.annotation.Keep

@Keep
data class MasterclassSeriesUnjoinedEventAttributes(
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
