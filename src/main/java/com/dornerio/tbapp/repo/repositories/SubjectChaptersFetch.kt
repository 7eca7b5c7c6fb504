/*
 * Calls getSubjectChapters on the question service for one subject as a suspending function of a
 * coroutine scope, yielding SubjectChapters rather than the chapter service's
 * SubjectChaptersResponse.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.chapters.SubjectChapters
import kotlinx.coroutines.CoroutineScope

class SubjectChaptersFetch(private val questionRepo: SavedItemsRepo, private val subjectId: String) :
    suspend (CoroutineScope) -> SubjectChapters {
    override suspend fun invoke(scope: CoroutineScope): SubjectChapters {
        return questionRepo.questionService.getSubjectChapters(subjectId)
    }
}
