/*
 * Wraps a fetch of recent items for one subject as a suspending function that takes no arguments.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.DrariRoResponse

internal class DrariRoRecentCall(
    private val repository: SubjectRepository,
    private val request: ChapterRequest,
) : suspend () -> BaseResponse<DrariRoResponse> {

    /**
     * Sends only the request's subjectId, calling the service held by the repository rather than a
     * repository method.
     */
    override suspend fun invoke() :
        BaseResponse<DrariRoResponse> =
        repository.galveVanService.getRecentDrariRo(request.subjectId)
}
