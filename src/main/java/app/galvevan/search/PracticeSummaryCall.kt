/*
 * Wraps the practice summary fetch for one subject as a suspending function object that takes a
 * coroutine scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.PracticeSummary
import kotlinx.coroutines.CoroutineScope

internal class PracticeSummaryCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend (CoroutineScope) -> BaseResponse<PracticeSummary> {

    /**
     * Calls the repository's service directly with just the request's subjectId and returns a
     * non-null response type.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse<PracticeSummary> =
        repository.galveVanService.getPracticeSummary(request.subjectId)
}
