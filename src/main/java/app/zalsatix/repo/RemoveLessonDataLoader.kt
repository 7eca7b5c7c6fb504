/*
 * Sends one lesson delete through the repo's API, exposed as a suspend function that callers
 * invoke with a CoroutineScope.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import kotlinx.coroutines.CoroutineScope

class RemoveLessonDataLoader(
    private val repo: ZalsaTixRepo,
    private val body: PostResponseQuestionBody
) : suspend (CoroutineScope) -> PostResponseBody {

    /**
     * Only the first id in body.qids is sent, so qids must hold at least one id and any further
     * ids are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody =
        repo.api.deleteLesson(body.qids[0])
}
