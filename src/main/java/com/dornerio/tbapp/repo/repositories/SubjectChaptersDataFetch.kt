/*
 * Fetches a subject's chapters from the chapter service as SubjectChaptersResponse, whereas
 * SubjectChaptersFetch calls questionService's getSubjectChapters for a different result type.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.savedItems.api.chapters.SubjectChaptersResponse
import kotlinx.coroutines.CoroutineScope

class SubjectChaptersDataFetch(private val questionRepo: SavedItemsRepo, private val subjectId: String) :
    suspend (CoroutineScope) -> SubjectChaptersResponse {
    override suspend fun invoke(scope: CoroutineScope): SubjectChaptersResponse {
        return questionRepo.chapterService.getSubjectChapters(subjectId)
    }
}
