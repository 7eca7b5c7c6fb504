/*
 * Wraps an optional fetch of scholarship promotion courses, returning null instead of calling the
 * service when no usable id is set.
 */
package app.testpromotion

import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import kotlinx.coroutines.CoroutineScope

class ScholarshipCourseFetchLambda(private val id: String?, private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> PopularCoursesResponse? {

    override suspend operator fun invoke(scope: CoroutineScope): PopularCoursesResponse? {
        // The condition holds when id is null, empty or whitespace, so an id of "  " returns null
        // without a request.
        return if (!(id != null && !id.isNullOrBlank())) {
            null
        } else {
            repo.testPromotionService.getScholarshipPromo(id)
        }
    }

}
