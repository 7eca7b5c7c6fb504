/*
 * Suspend function object that fetches live quizzes through repo.quizzesApi with the query map
 * read at call time; a null map throws NullPointerException.
 */
package app.quiz

import com.dornerio.tbapp.android.ui.activities.quizzes.models.LiveQuizzesResponse
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class LiveQuizzesResponseSuspendLambda(
    private val repo: QuizzesRepo,
    private val queryParams: AtomicReference<Map<String, String>?>
) : suspend (CoroutineScope) -> LiveQuizzesResponse {

    override suspend fun invoke(scope: CoroutineScope): LiveQuizzesResponse {
        return repo.quizzesApi.getLiveQuizzes(queryParams.get()!!)
    }
}
