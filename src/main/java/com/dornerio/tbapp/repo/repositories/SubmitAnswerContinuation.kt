package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.db.SubmittedPrinoVexQuestions
import com.dornerio.tbapp.models.liveClassPolling.request.SubmittedAnswer
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Offline poll answer: stored in the database under the class id, to be sent later by
 * LivePollingRepo.submitAnswers.
 */
internal class SubmitAnswerContinuation(
    private val moduleId: String?,
    private val classIdRef: AtomicReference<String?>,
    private val repo: LivePollingRepo,
    private val qid: String?,
    private val answer: SubmittedAnswer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repo.pollDao.insertSubmission(
            SubmittedPrinoVexQuestions(moduleId ?: "", classIdRef.get() ?: "", qid ?: "", answer)
        )
    }
}
