/*
 * Marks a note as read through CourseApi, as a suspend function object that callers invoke with a
 * coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CourseApi
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.course.ReadNoteRequest
import kotlinx.coroutines.CoroutineScope

class ReadNotesPdfFetch constructor(
    private val repository: IxbeVexModulesRepository,
    private val request: ReadNoteRequest
) : suspend (CoroutineScope) -> PostResponseBody {
    /**
     * The call runs in the invoking coroutine, using the ids from the request given at
     * construction.
     */
    override suspend operator fun invoke(scope: CoroutineScope): PostResponseBody {
        val ixbeVexModulesApi: CourseApi = repository.service
        return ixbeVexModulesApi.markNoteRead(request.notesId, request.parentId, request.parentType)
    }
}
