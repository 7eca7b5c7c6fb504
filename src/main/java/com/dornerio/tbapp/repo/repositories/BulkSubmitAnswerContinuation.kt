/*
 * Rebuilds a SubmitAnswerRequest from a stored question's submitted answer and posts it through
 * the live-polling repo's API, returning the server's response. Null parent, parent-type and class
 * ids are sent as empty strings.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.SubmittedAnswerResponse
import com.dornerio.tbapp.models.liveClassPolling.db.SubmittedPrinoVexQuestions
import com.dornerio.tbapp.models.liveClassPolling.request.SubmitAnswerRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one answer that was stored offline (see SubmitAnswerContinuation) to its question.
 */
internal class BulkSubmitAnswerContinuation(
    private val question: SubmittedPrinoVexQuestions,
    private val repo: LivePollingRepo,
    private val parentId: String?,
    private val classId: String?,
    private val parentType: String?,
    private val fieldId: String
) : suspend (CoroutineScope) -> SubmittedAnswerResponse {

    override suspend fun invoke(scope: CoroutineScope): SubmittedAnswerResponse {
        val answer = question.submittedAnswer
        // The marked option, time and multi-marked options are copied over unchanged, and the
        // stored row's moduleId and quid pick the question the answer belongs to.
        val request = SubmitAnswerRequest(answer.markedOption, answer.time, answer.multiMarkedOptions)
        return repo.api.submitAnswer(
            question.moduleId, question.quid, request, parentId.orEmpty(), parentType.orEmpty(), classId.orEmpty()
        )
    }
}
