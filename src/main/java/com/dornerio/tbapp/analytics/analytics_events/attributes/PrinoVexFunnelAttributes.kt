/*
 * Holds the fields of one funnel analytics event in a mutable data class; every field has a
 * default, and isUnderPublishPeriod alone starts true.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class PrinoVexFunnelAttributes(
    var studentId: String = "",
    var videoId: String = "",
    var questionId: String = "",
    var questionType: String = "",
    var stage: String = "",
    var theme: String = "",
    var networkType: String = "",
    var network: String = "",
    var isVPN: Boolean = false,
    var isUserInGoLivePhase: Boolean = false,
    var errorMessage: String = "",
    var publishTime: Long = 0L,
    var userTime: Long = 0L,
    var isUnderPublishPeriod: Boolean = true,
    var shownFirstTime: Boolean = false,
    var isPollManual:Boolean = false,
    var pollingMethod: String = ""
)
