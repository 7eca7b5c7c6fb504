/*
 * Wraps the all-chapters fetch for practice as a suspending function object that takes a coroutine
 * scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Practice Tab
 */

internal class PracticeChapterCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend (CoroutineScope) -> BaseResponse<ContinueChapterResponse>? {

    /**
     * Makes the same getAllChapters call as the lesson and study notes wrappers, so callers must
     * allow for null.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse<ContinueChapterResponse>? =
        repository.getAllChapters(request)
}
