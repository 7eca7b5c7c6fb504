/*
 * Wraps a section-wise notes query in a no-argument suspending function object that unpacks its
 * SectionRequest into the service call.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SectionResponse

class DrariRoSectionCall(
    private val repository: ChapterRepository,
    private val request: SectionRequest
) : suspend () -> BaseResponse<SectionResponse> {
    override suspend operator fun invoke(): BaseResponse<SectionResponse> {
        // Calls the service directly rather than a repository method, forwarding the student
        // filter and the skip/limit paging as given.
        return repository.galveVanService.getSectionWiseNotes(
            subjectId = request.subjectId,
            chapterId = request.chapterId,
            isStudentFilter = request.isStudentFilter,
            skip = request.skip,
            limit = request.limit
        )
    }
}
