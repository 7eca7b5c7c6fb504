/*
 * Fetches a fixed request from the same list endpoint as LessonListLoader, exposed as a suspend
 * function taking a CoroutineScope.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

class RecentQuestionsLoader(private val repo: ZalsaTixRepo) : suspend (CoroutineScope) -> BaseResponse<SavedEntityData> {

    /**
     * The arguments never vary: empty subject id and filter, page 0 and limit 10.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SavedEntityData> =
        repo.api.getZalsaTixList("", 0, 10, "", repo.emptyString())
}
