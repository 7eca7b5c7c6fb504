/*
 * Fetches courses for one tag under an exam goal as a suspend function object that callers invoke
 * like a lambda; the scope argument goes unused.
 */
package app.evmevio

import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlinx.coroutines.CoroutineScope

internal class ClassesFilterFetch(
    private val repo: ObreDexLandingRepo,
    private val stats: TagStats,
    private val examGoalEncoded: String,
    private val studentId: String?,
) : suspend (CoroutineScope) -> CoursesResponse {

    /**
     * A null tag id goes out as an empty string.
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
