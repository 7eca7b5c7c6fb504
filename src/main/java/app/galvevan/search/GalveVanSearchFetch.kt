/*
 * Runs one search request through the repository and hands the section results to
 * buildSearchResults along with the search term. A notes-only request uses
 * SearchNotesContinuation. Any other value runs chapter, lessons, practice and notes searches,
 * each wrapped in repo.safeAsync, then awaits them.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so callers run it as fetch(scope).
 */
internal class GalveVanSearchFetch(
    private val request: SearchRequest,
    private val repo: GalveVanSearchRepository
) : suspend (CoroutineScope) -> List<Any> {
    override suspend operator fun invoke(scope: CoroutineScope): List<Any> {
        // When singleScreen is 2, only the notes search runs, and the chapter, lessons and
        // practice slots are passed to buildSearchResults as null.
        return if(request.singleScreen == 2) {
            // The notes-only path uses SearchNotesContinuation, while the full path below uses
            // SearchNotesPageContinuation.
            val notes = repo.safeAsync { SearchNotesContinuation(repo, request)() }
            repo.buildSearchResults(null, null, null, notes.await(), request.term)
        } else {
            // start all four section searches before awaiting any of them
            val chapter = repo.safeAsync {
                // The chapter search is the only section that calls the service directly, with the
                // fixed object key "galveVanChapter".
                repo.service.getIndividualSearch(
                    searchObj = "galveVanChapter",
                    searchTerm = request.term,
                    skip = request.skip,
                    limit = request.limit,
                    searchId = request.searchId,
                    projection = repo.getSearchTerm()
                )
            }
            val lessons = repo.safeAsync { SearchLessonsContinuation(repo, request)() }
            val practice = repo.safeAsync { SearchPracticeContinuation(repo, request)() }
            val notes = repo.safeAsync { SearchNotesPageContinuation(repo, request)() }

            val chapterResult = chapter.await()
            val lessonsResult = lessons.await()
            val practiceResult = practice.await()
            val notesResult = notes.await()
            // Results are passed by position, so this order must match buildSearchResults'
            // parameters.
            repo.buildSearchResults(chapterResult, lessonsResult, practiceResult, notesResult, request.term)
        }
    }
}
