/*
 * Records one question's status, id and duration; status takes one of the companion strings, but
 * nothing checks it.
 */
package com.dornerio.tbapp.models.liveClassPolling

data class MissedQuestionData(

    val status: String? = null,
    val questionId: String? = "",
    val duration: Int? = 0
){
    companion object{
        const val STATUS_MISSED = "Missed"
        const val STATUS_ATTEMPTED = "Attempted"
        const val STATUS_NOT_ATTEMPTED = "NotAttempted"
        const val STATUS_NOT_AVAILABLE = "NotAvailable"
    }
}
