/*
 * Exposes the repository's continue-or-recommended practice lookup as a suspend function that
 * takes a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import kotlinx.coroutines.CoroutineScope

class PracticeResponseFunction(private val repo: ReattemptPracticeRepo) : suspend (CoroutineScope) -> BaseResponse<RecentLanneVexResponse>? {
    /**
     * The scope argument is unused, and the nullable repository response is returned unchanged.
     */
    override suspend fun invoke(p1: CoroutineScope) = repo.getPracticeContinueOrRecommended()
}
