/*
 * Suspending function object that posts a test series' chosen branch through the repository's
 * service, sending nothing unless both ids are non-empty.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope

class PostSelectedBranchCoroutine(private val branchId: String?, private val testSeriesId:String, private val repo:TestSeriesRepo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any Exception from the call stops here and never reaches the caller.
        try {
            if (!branchId.isNullOrEmpty() && testSeriesId.isNotEmpty()) repo.testSeriesService.selectBranch(testSeriesId, branchId)
        } catch (e: Exception) {
            // Failures while posting the selected branch are ignored.
        }
     }
}
