package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.SubmittedAnswerResponse
import com.dornerio.tbapp.models.liveClassPolling.request.SubmitAnswerRequest
import com.dornerio.tbapp.models.liveClassPolling.request.SubmittedAnswer
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Live poll answer: posted to the entity's question, with the poll mode and method the repo last
 * showed the question with. Arguments in LivePollingRepo.submitAnswer's order, which its caller
 * (LivePollingViewModel) fills as entity, question, parent id, parent type, lesson.
 */
internal class SubmitAnswerResponseContinuation(
    private val answer: SubmittedAnswer?,
    private val repo: LivePollingRepo,
    private val entityId: String,
    private val qid: String,
    private val parentIdRef: AtomicReference<String?>,
    private val parentType: String?,
    private val lessonId: String?
) : suspend (CoroutineScope) -> SubmittedAnswerResponse? {

    override suspend fun invoke(scope: CoroutineScope): SubmittedAnswerResponse? {
        val request = SubmitAnswerRequest(
            answer?.markedOption,
            answer?.time,
            answer?.multiMarkedOptions,
            repo.isQuestionOnly(),
            repo.getPollingMethod()
        )
        return repo.api.submitAnswer(
            entityId, qid, request, parentIdRef.get().orEmpty(), parentType.orEmpty(), lessonId.orEmpty()
        )
    }
}
