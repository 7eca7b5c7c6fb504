/*
 * Awaits a test-analysis request started elsewhere, then passes its subject analysis and an empty
 * second argument to the dispatcher holder's embedDoubts, returning that response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class TestAnalysisSubjectCoroutine(
    private val repo: WelnoNexRepo,
    private val deferredTestAnalysisData: Deferred<GetTestAnalysisData>
) : suspend (CoroutineScope) -> DoubtsResponseOnAnalysis {

    override suspend fun invoke(scope: CoroutineScope): DoubtsResponseOnAnalysis {
        // A failed deferred rethrows here, and the !! throws NullPointerException when data, ts or
        // subjectAnalysis is null.
        val doubtsOnAnalysisResponse = repo.dispatcherHolder.embedDoubts(deferredTestAnalysisData.await().data?.ts?.subjectAnalysis!!, "")
        return doubtsOnAnalysisResponse
    }
}
