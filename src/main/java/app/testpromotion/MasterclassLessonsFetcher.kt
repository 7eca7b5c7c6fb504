/*
 * Turns a lessons lookup for the repo's target super group into a suspend function value that runs
 * on demand.
 */
package app.testpromotion

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

class MasterclassLessonsFetcher(private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> LessonsModel {
    /**
     * Live and upcoming lessons are both requested through one comma-joined state string.
     */
    override suspend fun invoke(scope: CoroutineScope): LessonsModel = repo.allMasterclassSeriesRepo.getLessons(
            superGroupId = repo.getTargetSuperGroupId(),
            lessonsState = "live,upcoming"
    )
}
