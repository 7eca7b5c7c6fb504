/*
 * Requests faculty for one goal from the landing API as a suspend function object; the
 * CoroutineScope parameter is accepted but never read.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalFacultyFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend (CoroutineScope) -> GoalFacultyResponse {

    override suspend fun invoke(scope: CoroutineScope): GoalFacultyResponse =
        repo.landingApi.getGoalFaculty(goalId, "allFaculty", 0, 10)
}
