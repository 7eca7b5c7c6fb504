/*
 * Loads course details by id from the repository's secondary repository, making the same call as
 * CourseDataCoroutine, as a suspend function that ignores its scope.
 */
package app.emi2

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class StudentCourseCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String
) : suspend (CoroutineScope) -> CourseResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse {
        return repository.secondaryRepository.getCourseDetails(courseId)
    }
}
