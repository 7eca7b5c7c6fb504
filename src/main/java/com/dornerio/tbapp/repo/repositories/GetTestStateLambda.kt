/*
 * Packages a getTestState request for one test as a suspend function value. Unlike the other
 * lambdas here, it takes no CoroutineScope parameter.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.state.TestState

class GetTestStateLambda(
    private val repo: WelnoNexRepo,
    private val testId: String
) : suspend () -> TestState? {

    override suspend operator fun invoke(): TestState? {
        // Remaining parameters keep their default values
        return repo.testAnalysisService.getTestState(
            testId
        )
    }
}
