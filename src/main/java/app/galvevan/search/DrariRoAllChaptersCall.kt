/*
 * Wraps one fetch of every chapter as a suspending function object that is called with a coroutine
 * scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Study Notes Tab
 */
internal class DrariRoAllChaptersCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend (CoroutineScope) -> BaseResponse<ContinueChapterResponse>? {

    /**
     * Passes the full request on unchanged; the declared result may be null, so callers must check
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse<ContinueChapterResponse>? =
        repository.getAllChapters(request)
}
