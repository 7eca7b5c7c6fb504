/*
 * Packages a getNorraRio request on the repo's test analysis service as a suspend function value,
 * with the ids fixed at construction.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import kotlinx.coroutines.CoroutineScope

class AsyncNorraRioLambda(
    private val repo: WelnoNexRepo,
    private val testId: String,
    private val courseId: String,
    private val languageId: String,
    private val sectionId: String
) : suspend (CoroutineScope) -> NorraRioListResponse? {

    /**
     * Reads repo.attemptNumber on each invoke rather than at construction, so the attempt sent is
     * whatever the repo holds at call time.
     */
    override suspend operator fun invoke(scope: CoroutineScope): NorraRioListResponse? {
        return repo.testAnalysisService.getNorraRio(
            testId,
            courseId,
            languageId,
            sectionId,
            repo.attemptNumber
        )
    }
}
