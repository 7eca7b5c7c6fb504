package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * Attributes of the request-callback events for a goal.
 */
@Keep
class RequestCallbackEventAttributes(
    var goalID: String = "",
    var goalName: String = "",
    var client: String = "",
    var screen: String = "",
    var category: String = "",
    var productType: String = ""
)
