/*
 * Suspending function object holding a repo and key; each invoke returns repo.masterclassApi(key),
 * which may be null, and ignores the scope.
 */
package app.dashboard

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

internal class SelectTabMasterclassFetcher(
    private val repo: ExamScreenRepo,
    private val key: String
) : suspend (CoroutineScope) -> LessonsModel? {
    override suspend fun invoke(scope: CoroutineScope): LessonsModel? =
        repo.masterclassApi(key)
}
