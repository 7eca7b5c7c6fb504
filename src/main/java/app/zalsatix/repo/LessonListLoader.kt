/*
 * Wraps one paged list request for a subject in an object that callers invoke like a suspend
 * function, passing a CoroutineScope.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

class LessonListLoader(
    private val repo: ZalsaTixRepo,
    private val subjectId: String,
    private val page: Int,
    private val limit: Int,
    private val filter: String
) : suspend (CoroutineScope) -> BaseResponse<SavedEntityData> {

    /**
     * Forwards all four constructor values unchanged, with repo.emptyString() added as the fifth
     * argument.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SavedEntityData> =
        repo.api.getZalsaTixList(subjectId, page, limit, filter, repo.emptyString())
}
