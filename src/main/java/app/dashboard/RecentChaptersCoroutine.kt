package app.dashboard

import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse

internal class RecentChaptersCoroutine(
    private val repository: DashboardRepository
) : suspend (CoroutineScope) -> BaseResponse<ContinueChapterResponse>? {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<ContinueChapterResponse>? {
        // Requests page 0 with size 2 of practice chapters for the stored group from
        // the study-tab service.
        return repository.chaptersApiService.getRecentUserChapters("", AppPrefs.getGalveVanGroupID(), "practice", "", 0, 2, "home")
    }
}
