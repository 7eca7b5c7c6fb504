/*
 * Carries one answer submission; method defaults to the firebase channel, and the var fields can
 * change after construction.
 */
package com.dornerio.tbapp.models.liveClassPolling.request

data class SubmitAnswerRequest(
    val markedOption: String?,
    val time: Int?,
    var multiMarkedOptions: List<String>? = null,
    var isManual: Boolean = false,
    var method: String = PrinoVexIngMethod.METHOD_FIREBASE
)
