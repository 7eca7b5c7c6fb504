/*
 * Holds exam screen event attributes; only screen is required, and eventName stays mutable so it
 * can be set after construction.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class ExamScreenEventAttributes(
    val screen: String,
    val clickText: String = "",
    val category: String = "",
    var eventName: String = ""
)
