/*
 * Runs as a suspend function of a CoroutineScope, asking a new IxbeVexModulesRepository to report
 * one lesson entity as completed; the scope argument is not used and any Exception is swallowed.
 */
package app.testattempt

import com.dornerio.tbapp.repo.repositories.IxbeVexModulesRepository
import kotlinx.coroutines.CoroutineScope

internal class LessonProgressSyncTask(
    private val slug: String,
    private val courseId: String,
    private val moduleId: String,
    private val lessonId: String,
    private val entityId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            IxbeVexModulesRepository().notifyLessonEntityCompletion(slug, courseId, moduleId, lessonId, entityId)
        } catch (ex: Exception) {
            // progress sync failures are ignored
        }
    }
}
