/*
 * Requests the faculty for one goal from the repo's landing API with the repo's faculties
 * projection, and returns the response as is.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import kotlinx.coroutines.CoroutineScope

internal class FacultyFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> GoalFacultyResponse {
    override suspend fun invoke(scope: CoroutineScope): GoalFacultyResponse =
        repo.landingApi.getGoalFaculty(goalId, "allFaculty", 0, 10, repo.facultiesProjection())
}
