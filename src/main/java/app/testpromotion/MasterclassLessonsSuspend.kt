/*
 * Fetches masterclass lessons for the repository's target super group as a scope-taking suspend
 * function, passing the fixed filter "live,upcoming".
 */
package app.testpromotion

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

internal class MasterclassLessonsSuspend(private val repo: TestPromotionRepo) : suspend (CoroutineScope) -> LessonsModel {
    override suspend fun invoke(scope: CoroutineScope): LessonsModel = repo.allMasterclassSeriesRepo.getLessons(repo.getTargetSuperGroupId(), "live,upcoming")
}
