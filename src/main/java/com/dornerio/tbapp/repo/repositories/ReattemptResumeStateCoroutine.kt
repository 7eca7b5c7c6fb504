package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse

/**
 * Fetches the resume state for a test and retry type as a no-argument suspend function, and
 * service errors propagate to the caller.
 */
internal class ReattemptResumeStateCoroutine(
    private val repo: WelnoNexRepo,
    private val testId: String,
    private val retryType: Int
) : suspend () -> ReattemptResumeStateResponse {

    override suspend fun invoke(): ReattemptResumeStateResponse {
        return repo.testAnalysisService.getResumeState(testId, retryType)
    }
}
