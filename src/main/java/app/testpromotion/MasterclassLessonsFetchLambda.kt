/*
 * Wraps one fetch of masterclass lessons for the repository's target super group as a suspend
 * function value taking a coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

class MasterclassLessonsFetchLambda(private val repo: TestPromotionRepo) :
    suspend (CoroutineScope) -> LessonsModel? {

    override suspend operator fun invoke(scope: CoroutineScope): LessonsModel? {
        // The super group id is looked up on each call, and both live and upcoming lessons are
        // requested as one comma-separated state string.
        return repo.allMasterclassSeriesRepo.getLessons(
            superGroupId = repo.getTargetSuperGroupId(),
            lessonsState = "live,upcoming"
        )
    }
}
