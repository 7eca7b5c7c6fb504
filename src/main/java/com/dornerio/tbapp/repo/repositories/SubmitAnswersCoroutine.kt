/*
 * Submits each question through its own BulkSubmitAnswerContinuation concurrently in a
 * caller-supplied scope, then clears the repo's database. The class is itself a suspend function
 * type, so an instance can be passed wherever a suspend block on a CoroutineScope is expected.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.db.SubmittedPrinoVexQuestions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class SubmitAnswersCoroutine(
    private val questions: List<SubmittedPrinoVexQuestions>,
    private val repo: LivePollingRepo,
    private val urlExercise: String,
    private val notifyDownloadingDialog: String,
    private val activeEnrolledRegularCourses: String,
    private val versionString: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * awaitAll waits for every submission and rethrows the first failure, so clearDatabase runs
     * only after all of them complete without an exception.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        questions.map {
            scope.async(
                block = BulkSubmitAnswerContinuation(
                    it,
                    repo,
                    urlExercise,
                    notifyDownloadingDialog,
                    activeEnrolledRegularCourses,
                    versionString
                )
            )
        }.awaitAll();

        repo.clearDatabase()

    }
}
