/*
 * Fetches the home-page subjects by combining the group id stored in AppPrefs with the goal id
 * passed to the constructor.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.galveVan.request.LandingScreenRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse

internal class SubjectsCoroutine(
    private val repository: DashboardRepository,
    private val currentGoalId: String
) : suspend (CoroutineScope) -> BaseResponse<SubjectsResponse> {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SubjectsResponse> {
        // The group id is read from AppPrefs on every invocation, so a change between calls is
        // picked up.
        return repository.chaptersApiService.getSubjects(groupId = AppPrefs.getGalveVanGroupID(), pageType = "home", goalId = currentGoalId)
    }
}
