/*
 * Plain string constants for the submission channel stored in SubmitAnswerRequest.method, so they
 * are matched by exact text.
 */
package com.dornerio.tbapp.models.liveClassPolling.request

object PrinoVexIngMethod {
    const val METHOD_FIREBASE = "firebase"
    const val METHOD_POLLING = "polling"
    const val METHOD_MANUAL = "manual"
}
