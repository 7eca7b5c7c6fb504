/*
 * Holds three string attributes of an analytics event; as a data class it gets equals, toString
 * and copy.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class StudyPlannerPdfDownloadedEventAttributes (
        var  screen: String = "",
        var goalID: String = "",
        var goalName: String = ""
)
