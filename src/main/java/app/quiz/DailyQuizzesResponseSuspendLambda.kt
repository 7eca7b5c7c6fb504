/*
 * Suspend function object that fetches recommended quizzes from repo.quizzesApi. It reads the
 * query map, page and count from shared AtomicReferences at call time.
 */
package app.quiz

import com.dornerio.tbapp.models.dailyQuiz.model.QuizzesResponse
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class DailyQuizzesResponseSuspendLambda(
    private val repo: QuizzesRepo,
    private val queryParams: AtomicReference<Map<String, String>?>,
    private val page: AtomicReference<Int?>,
    private val count: AtomicReference<Int?>
) : suspend (CoroutineScope) -> QuizzesResponse {

    override suspend fun invoke(scope: CoroutineScope): QuizzesResponse {
        val services = repo.quizzesApi
        // Each reference must be set before invoking, because a null value throws
        // NullPointerException.
        return services.getRecommendedQuizzes(queryParams.get()!!, page.get()!!, count.get()!!)
    }
}
