/*
 * Runs three StudentsRepo calls on ioDispatcher and hands each response back to the suspending
 * caller: adding target category ids, removing them, and fetching dashboard page suggestions.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse
import com.dornerio.tbapp.models.dashboard.PageSuggestionResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class ExamSelectionRepo : BaseRepository() {

    /**
     * Each ExamSelectionRepo builds its own StudentsRepo, and all three methods delegate to it.
     */
    private val api = StudentsRepo()

    suspend fun postTargetsAdd(
            categoryIds: ArrayList<String>
    ): PostTargetResponse {
        // withContext suspends the caller until the call finishes on ioDispatcher, then returns
        // its result; any exception it throws reaches the caller.
        return withContext(ioDispatcher) {
            api.postTargets(categoryIds)
        }
    }

    suspend fun deleteTargets(
            categoryIds: ArrayList<String>
    ): DeleteTargetResponse {
        return withContext(ioDispatcher) {
            api.deleteTargets(categoryIds)
        }
    }

    suspend fun getDashboardPageSuggestions(): PageSuggestionResponse {
        return withContext(ioDispatcher) {
            api.getPageSuggestions()
        }
    }
}
