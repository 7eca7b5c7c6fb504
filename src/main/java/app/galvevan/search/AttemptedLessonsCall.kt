/*
 * Wraps the attempted-lessons request in a suspending function object that a caller invokes with a
 * CoroutineScope to get the service's wrapped lesson list.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.LessonListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Because it implements the function type, an instance can go wherever a suspend (CoroutineScope)
 * lambda is expected.
 */
class AttemptedLessonsCall(
    private val repository: ChapterRepository
) : suspend (CoroutineScope) -> BaseResponse<LessonListResponse> {
    // Fetches with the service's default paging arguments
    override suspend operator fun invoke(scope: CoroutineScope): BaseResponse<LessonListResponse> {
        return repository.galveVanService.getAttemptedLessons()
    }
}
