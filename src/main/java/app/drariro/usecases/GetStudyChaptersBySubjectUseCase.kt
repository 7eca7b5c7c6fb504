/*
 * Fetches a subject's chapters, keeps those whose drariRoCount is above zero and maps each to a
 * DrariRoChapterModel with the count as text.
 */
package app.drariro.usecases

import app.drariro.models.DrariRoChapterModel
import app.drariro.repo.GoalZennoLioRepoImpl
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse

class GetStudyChaptersBySubjectUseCase(
    private val goalZennoLioRepoImpl: GoalZennoLioRepoImpl
) {
    suspend operator fun invoke(subjectId: String): List<DrariRoChapterModel> {

        val response =
            goalZennoLioRepoImpl.getChaptersBySubject(subjectId) as ContinueChapterResponse?

        return response?.chapters?.filter {
            // A chapter with null meta or null count makes the !! throw instead of being filtered
            // out.
            it.meta?.drariRoCount!! > 0
        }?.map {
            DrariRoChapterModel(
                id = it.id,
                title = it.properties?.title ?: "",
                notesCount = "${it.meta?.drariRoCount}"
            )
        } ?: emptyList()
    }
}
