/*
 * Fetches one page of courses for a class tag and course level from the repo's series API.
 */
package app.evmevio

import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import kotlinx.coroutines.CoroutineScope

internal class SuperCourses(
    private val repo: ObreDexLandingRepo,
    private val classesTags: ArrayList<String>,
    private val courseLevel: String
) : suspend (CoroutineScope) -> CoursesResponse {

    /**
     * Only classesTags[0] is read, so an empty list throws; courseLevel goes in gids, and skip "0"
     * with limit "6" are sent as strings.
     */
    override suspend fun invoke(scope: CoroutineScope): CoursesResponse =
        repo.seriesApi.getCoursesByTags(
            cids = classesTags[0],
            gids = courseLevel,
            skip = "0",
            type = repo.classesProjection(),
            limit = "6"
        )

}
