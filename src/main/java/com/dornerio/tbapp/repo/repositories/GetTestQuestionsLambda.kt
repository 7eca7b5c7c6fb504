/*
 * Packages a getSectionalTestResult request for one test as a suspend function value that returns
 * a PercentileSectionResponse.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import kotlinx.coroutines.CoroutineScope

class GetTestQuestionsLambda(
    private val repo: WelnoNexRepo,
    private val testId: String
) : suspend (CoroutineScope) -> PercentileSectionResponse? {

    /**
     * The attempt is taken from repo.attemptNumber at call time, not at construction.
     */
    override suspend operator fun invoke(scope: CoroutineScope): PercentileSectionResponse? {
        return repo.testAnalysisService.getSectionalTestResult(
            testId,
            repo.attemptNumber
        )
    }
}
