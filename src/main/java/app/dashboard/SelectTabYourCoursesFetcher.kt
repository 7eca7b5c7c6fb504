/*
 * Suspending function object that fetches enrolled courses through the repo's courseRepo, passing
 * the key, a fixed topic tag, the repo's courses query and true; its result is non-null.
 */
package app.dashboard

import com.dornerio.tbapp.models.exam.enrolled.ExamEnrolledCoursesResponse
import kotlinx.coroutines.CoroutineScope

internal class SelectTabYourCoursesFetcher(
    private val repo: ExamScreenRepo,
    private val key: String
) : suspend (CoroutineScope) -> ExamEnrolledCoursesResponse {
    override suspend fun invoke(scope: CoroutineScope): ExamEnrolledCoursesResponse =
        repo.courseRepo.fetchEnrolledCourses(
            key,
            "NonCuratedTopic",
            repo.coursesQuery(),
            true
        )
}
