/*
 * Binds one section ID into a suspending function object that fetches that section's details.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SectionDetailsResponse
import kotlinx.coroutines.CoroutineScope

class SectionDetailsCall(
    private val repository: ChapterRepository,
    private val sectionId: String
) : suspend (CoroutineScope) -> BaseResponse<SectionDetailsResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): BaseResponse<SectionDetailsResponse> {
        // The stored section ID is passed straight to the service, with no check made here.
        return repository.galveVanService.getSectionDetails(sectionId)
    }
}
