/*
 * Fetches one goal's subjects, wrapped in a BaseResponse, from the repo's series API.
 */
package app.evmevio

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import kotlinx.coroutines.CoroutineScope

internal class Subjects(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend (CoroutineScope) -> BaseResponse<SubjectsResponse> {

    /**
     * The repo's subjects projection is sent as the query, and the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SubjectsResponse> =
        repo.seriesApi.getSubjects(
            gids = goalId,
            query = repo.subjectsProjection()
        )
}
