/*
 * Wraps a section query in a suspending function object that hands the stored SectionRequest to
 * the repository and returns its response.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SectionResponse
import kotlinx.coroutines.CoroutineScope

class SectionCall(
    private val repository: ChapterRepository,
    private val request: SectionRequest
) : suspend (CoroutineScope) -> BaseResponse<SectionResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): BaseResponse<SectionResponse> {
        // Uses getSections, not getPracticeSections, even though PracticeSectionCall has the same
        // request and response types.
        return repository.getSections(request)
    }
}
