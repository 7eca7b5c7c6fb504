/*
 * Wraps the fetch of the most recent practice chapter for one subject as a suspending function
 * object that takes a coroutine scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import kotlinx.coroutines.CoroutineScope

internal class PracticeContinueChapterCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend (CoroutineScope) -> BaseResponse<RecentLanneVexResponse> {

    /**
     * Sends only subjectId, straight to the repository's service; the result type is non-null,
     * unlike the wrappers that call repository methods.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse<RecentLanneVexResponse> =
        repository.galveVanService.getPracticeRecentChapter(request.subjectId)
}
