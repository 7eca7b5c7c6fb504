package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the ASM test's state (with its ASM info) for the pager; a live test asks for the state
 * before the questions are served.
 */
internal class ViewPagerStateFetch(
    private val repo: ASMTestRepo,
    private val testId: String,
    private val pageNumber: Int,
    private val live: Boolean
) : suspend (CoroutineScope) -> TestState {
    override suspend fun invoke(scope: CoroutineScope): TestState =
        repo.service.getTestState(testId, true, "", "", "", beforeServe = live, attemptNo = repo.attemptNo())
}
