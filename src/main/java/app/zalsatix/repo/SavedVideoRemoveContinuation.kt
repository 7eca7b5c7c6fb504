package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import kotlinx.coroutines.CoroutineScope

// Removes the first video id of the body from the saved videos.
internal class SavedVideoRemoveContinuation(
    private val repo: CyroLiaRepo,
    private val properties: PostResponseQuestionBody,
) : suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        // Only the first id is sent and any others are ignored. An empty qids list throws
        // IndexOutOfBoundsException instead of returning a response.
        return repo.apiService.deleteVideo(properties.qids[0])
    }
}
