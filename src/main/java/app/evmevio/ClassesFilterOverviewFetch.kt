/*
 * Sends the same course-by-tag request as ClassesFilterFetch, with identical arguments, as a
 * suspend function object taking an unused CoroutineScope.
 */
package app.evmevio

import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlinx.coroutines.CoroutineScope

internal class ClassesFilterOverviewFetch(
    private val repo: ObreDexLandingRepo,
    private val stats: TagStats,
    private val examGoalEncoded: String,
    private val studentId: String?
) : suspend (CoroutineScope) -> CoursesResponse {

    /**
     * Null tag id and null student id both become empty strings before the call.
     */
    override suspend fun invoke(scope: CoroutineScope): CoursesResponse =
        repo.seriesApi.getCoursesByTags(
            stats.id ?: "",
            examGoalEncoded,
            "0",
            repo.classesProjection(),
            "6",
            studentId.orEmpty()
        )
}
