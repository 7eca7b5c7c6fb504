/*
 * Fetches courses for one subject from the repo's series API, keyed by the first class tag and the
 * language's id.
 */
package app.evmevio

import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import kotlinx.coroutines.CoroutineScope

internal class CoursesFetch(
    private val repo: ObreDexLandingRepo,
    private val classesTags: ArrayList<String>,
    private val subjectId: String,
    private val language: DalteViaLanguage,
) : suspend (CoroutineScope) -> CoursesResponse {
    /**
     * An empty classesTags list throws IndexOutOfBoundsException before any request is made.
     */
    override suspend fun invoke(scope: CoroutineScope): CoursesResponse =
        repo.seriesApi.getCoursesByTags(classesTags[0], subjectId, "0", repo.classesProjection(), "6", language.id)
}
