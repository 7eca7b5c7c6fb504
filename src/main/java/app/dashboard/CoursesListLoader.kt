/*
 * Loads the classes for one subject id fixed at construction by calling the repo's subject classes
 * service; the coroutine scope passed to invoke is unused.
 */
package app.dashboard

import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse

import kotlinx.coroutines.CoroutineScope

class CoursesListLoader(
    private val repo: CoursesTabRepo,
    private val subjectId: String,
) : suspend (CoroutineScope) -> PopularCoursesResponse {
    override suspend fun invoke(scope: CoroutineScope): PopularCoursesResponse {
        return repo.subjectClassesService.getSubjectClasses(subjectId)
    }
}
