/*
 * Fetches the subject list from the repo's API in a single call, exposed as a suspend function
 * taking a CoroutineScope.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonSubjectsResponse
import kotlinx.coroutines.CoroutineScope

class SubjectsLoader(private val repo: ZalsaTixRepo) : suspend (CoroutineScope) -> SavedLessonSubjectsResponse {

    override suspend fun invoke(scope: CoroutineScope): SavedLessonSubjectsResponse =
        repo.api.getZalsaTixSubjects()
}
