/*
 * Wraps the fetch of chapters to continue for the lesson page as a suspending function object that
 * takes a coroutine scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import kotlinx.coroutines.CoroutineScope

internal class PageLessonsContinueChapterCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend (CoroutineScope) -> BaseResponse<ContinueChapterResponse>? {

    /**
     * Forwards the whole request to getContinueChapters; a null result passes straight to the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse< ContinueChapterResponse>? =
        repository.getContinueChapters(request)
}
