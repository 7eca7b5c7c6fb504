/*
 * Ties one SubmittedAnswer to its moduleId, classId and quid; only moduleId can be reassigned.
 */
package com.dornerio.tbapp.models.liveClassPolling.db

import com.dornerio.tbapp.models.liveClassPolling.request.SubmittedAnswer

data class SubmittedPrinoVexQuestions(
    var moduleId: String,
    val classId: String,
    val quid: String,
    val submittedAnswer: SubmittedAnswer
)
