/*
 * Binds an ExamScreenRepo and key into a suspending function object; each invoke returns what
 * repo.getLiveCouchingApi gives for that key, possibly null, ignoring the scope.
 */
package app.dashboard

import com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse.ExamUnAttemptedCourseResponse
import kotlinx.coroutines.CoroutineScope

internal class SelectTabLiveCouchingFetcher(
    private val repo: ExamScreenRepo,
    private val key: String
) : suspend (CoroutineScope) -> ExamUnAttemptedCourseResponse? {
    override suspend fun invoke(scope: CoroutineScope): ExamUnAttemptedCourseResponse? =
        repo.getLiveCouchingApi(key)
}
