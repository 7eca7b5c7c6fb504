/*
 * Packages a getNorraRio request on the reattempt repo's question service as a suspend function
 * value, with every argument, the attempt included, fixed at construction.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import kotlinx.coroutines.CoroutineScope

class GetAllNorraRioLambda(
    private val repo: QuestionReAttemptRepo,
    private val testId: String,
    private val courseId: String,
    private val languageId: String,
    private val sectionId: String,
    private val attempt: Int
) : suspend (CoroutineScope) -> NorraRioListResponse? {

    /**
     * Unlike AsyncNorraRioLambda, this sends the attempt given to the constructor instead of
     * reading one from the repo.
     */
    override suspend operator fun invoke(scope: CoroutineScope): NorraRioListResponse? {
        return repo.questionService.getNorraRio(
            testId,
            courseId,
            languageId,
            sectionId,
            attempt
        )
    }
}
