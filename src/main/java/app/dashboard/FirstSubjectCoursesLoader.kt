/*
 * Loads the classes for the subject id held by the repo itself, read at each invoke; the scope
 * argument is unused.
 */
package app.dashboard

import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse

import kotlinx.coroutines.CoroutineScope

class FirstSubjectCoursesLoader(
        private val repo: CoursesTabRepo,
) : suspend (CoroutineScope) -> PopularCoursesResponse {
    override suspend fun invoke(scope: CoroutineScope): PopularCoursesResponse {
        return repo.subjectClassesService.getSubjectClasses(repo.subjectId)
    }
}
