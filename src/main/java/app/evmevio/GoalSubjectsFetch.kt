/*
 * Fetches the subjects for one goal from the repo's series API, passing the goal id as gids and
 * the repo's subjects projection as query.
 */
package app.evmevio

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalSubjectsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> BaseResponse<SubjectsResponse> {
    // The leading flag keeps its default value.
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SubjectsResponse> =
        repo.seriesApi.getSubjects(gids = goalId, query = repo.subjectsProjection())
}
