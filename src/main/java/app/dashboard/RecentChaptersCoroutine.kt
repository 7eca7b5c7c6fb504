package app.dashboard

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse

internal class RecentChaptersCoroutine(
    private val repository: DashboardRepository
) : suspend () -> BaseResponse<ContinueChapterResponse>? {

    override suspend fun invoke(): BaseResponse<ContinueChapterResponse>? {
        // Requests page 0 with size 2 of practice chapters for the stored group; null when
        // recentlyViewedRepo is null.
        return repository.recentlyViewedRepo?.getRecentChaptersPaged("", AppPrefs.getGalveVanGroupID(), "practice", "", 0, 2, "home")
    }
}
