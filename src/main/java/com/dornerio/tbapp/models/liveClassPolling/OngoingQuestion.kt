/*
 * Mutable pair of a Que and a showPrinoVex flag, defaulting to null and false.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep

@Keep
data class OngoingQuestion(
    var showPrinoVex:Boolean = false,
    var question:Que?=null
)
