/*
 * Runs the recent practice-chapter lookup for one goal on the home page, using the goal id fixed
 * at construction.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse

internal class ContinueChapterCoroutine(
    private val repository: DashboardRepository,
    private val currentGoalId: String
) : suspend (CoroutineScope) -> BaseResponse<RecentLanneVexResponse>? {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<RecentLanneVexResponse>? {
        // The first two arguments are passed as empty strings, and the response type is nullable.
        return repository.chaptersApiService.getPracticeRecentChapter("", "", currentGoalId, "home")
    }
}
