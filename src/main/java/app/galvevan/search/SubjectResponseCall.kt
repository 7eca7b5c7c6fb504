/*
 * Wraps the fetch of one subject's details as a suspending function object that takes a coroutine
 * scope.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectResponse
import kotlinx.coroutines.CoroutineScope

internal class SubjectResponseCall(
    private val repository: SubjectRepository,
    private val subjectId: String,
) : suspend (CoroutineScope) -> BaseResponse<SubjectResponse> {

    /**
     * Takes a bare subjectId instead of a request and passes it to the service unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) :
        BaseResponse<SubjectResponse> =
        repository.galveVanService.getSubject(subjectId)
}
