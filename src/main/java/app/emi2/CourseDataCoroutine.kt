/*
 * Fetches course details for one course id through the repository's secondary repository, as a
 * suspend function whose scope argument goes unused.
 */
package app.emi2

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class CourseDataCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String
) : suspend (CoroutineScope) -> CourseResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse {
        return repository.secondaryRepository.getCourseDetails(courseId)
    }
}
