/*
 * Wraps the all-chapters fetch for the lesson page as a suspending function object that takes a
 * coroutine scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import kotlinx.coroutines.CoroutineScope

/**
 *  Page Lessons
 */

internal class PageLessonsAllChaptersCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend (CoroutineScope) -> BaseResponse<ContinueChapterResponse>? {

    /**
     * Makes the same repository call as the other all-chapters wrappers and returns the possibly
     * null result as is.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse<ContinueChapterResponse>? =
        repository.getAllChapters(request)
}
