package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs on the caller's scope, handed in, so the analysis request below is a child of that
 * scope and is cancelled with it.
 */
internal class LeaderBoardDataCoroutine(
    private val sectionViewData: SectionViewData,
    private val repo: WelnoNexRepo,
    private val testId: String,
    private val reattemptEnable: Boolean,
    private val reattemptResumeStateData: ReattemptResumeStateData?,
    private val showRank: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Without a selected section, fall back to the first sectional result
        if (sectionViewData.id == null) {
            val perResult = repo.percentileResponse
            // Writes the fallback id back into the shared sectionViewData, so later calls reuse
            // it. An empty or missing sectional result leaves the id null.
            sectionViewData.id = perResult?.data?.sectionalResult?.firstOrNull()?.id
        }
        // A null section id is sent as an empty string rather than skipping the merit-list
        // request.
        val leaderBoardResponse = repo.testAnalysisService.getMeritListBySection(testId, sectionViewData.id ?: "", attemptNo = repo.attemptNumber)
        val deferredTestAnalysisData = scope.async {
            repo.testAnalysisService.getTestAnalysis(testId, "{\"testDetails\":{\"reattemptPurchaseInfo\": 1}}", "", "", "", repo.attemptNumber)
        }
        // Awaited straight after async, so the two requests run one after the other.
        val testAnalysisData = deferredTestAnalysisData.await()
        val reattemptPurchaseInfo = testAnalysisData.data?.testDetails?.reattemptPurchaseInfo
        return repo.buildSectionListItems(leaderBoardResponse, sectionViewData, testId, reattemptEnable, reattemptResumeStateData, reattemptPurchaseInfo?.filterNotNull(), showRank)
    }
}
