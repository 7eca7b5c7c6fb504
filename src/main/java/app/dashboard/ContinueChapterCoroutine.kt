package app.dashboard

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse

internal class ContinueChapterCoroutine(
    private val repository: DashboardRepository,
    private val currentGoalId: String
) : suspend () -> BaseResponse<RecentLanneVexResponse>? {

    override suspend fun invoke(): BaseResponse<RecentLanneVexResponse>? {
        // Returns null without a request when recentlyViewedRepo is null; the first two arguments
        // are passed empty.
        return repository.chaptersApiService.getPracticeRecentChapter("", "", currentGoalId, "home")
    }
}
