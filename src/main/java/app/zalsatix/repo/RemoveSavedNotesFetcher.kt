/*
 * Deletes one saved note through the repository's saved-notes service, wrapped as a suspend
 * function whose coroutine scope argument goes unused.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import kotlinx.coroutines.CoroutineScope

class RemoveSavedNotesFetcher(
    private val repo: SavedDrariRoRepo,
    private val body: PostResponseQuestionBody
) : suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        val service = repo.savedNotesService
        // Only the first id in qids is sent, so any further ids are ignored.
        val qid = body.qids[0]
        return service.deleteNote(qid)
    }
}
