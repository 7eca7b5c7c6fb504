/*
 * Binds a subject ID and a chapter ID into a suspending function object that fetches that chapter
 * and returns its wrapped response.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ChapterResponse
import kotlinx.coroutines.CoroutineScope

class ChapterCall(
    private val repository: ChapterRepository,
    private val subjectId: String,
    private val chapterId: String
) : suspend (CoroutineScope) -> BaseResponse<ChapterResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): BaseResponse<ChapterResponse> {
        // Both IDs are stored once at construction and sent in subject-then-chapter order on each
        // call.
        return repository.galveVanService.getChapter(subjectId, chapterId)
    }
}
