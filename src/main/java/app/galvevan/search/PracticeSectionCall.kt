/*
 * Wraps a practice-sections query in a suspending function object that hands the stored
 * SectionRequest to the repository.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SectionResponse
import kotlinx.coroutines.CoroutineScope

class PracticeSectionCall(
    private val repository: ChapterRepository,
    private val request: SectionRequest
) : suspend (CoroutineScope) -> BaseResponse<SectionResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): BaseResponse<SectionResponse> {
        // The whole request is passed on, whereas DrariRoSectionCall unpacks its fields for the
        // service itself.
        return repository.getPracticeSections(request)
    }
}
