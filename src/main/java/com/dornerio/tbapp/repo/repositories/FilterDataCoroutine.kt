/*
 * Fetches the schedule of one subject within one course from the repository's service; both ids
 * are fixed at construction and passed in that order.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.velviRa.UnpurchasedFilteredSubject
import kotlinx.coroutines.CoroutineScope

internal class FilterDataCoroutine(private val repository: DateDetailsRepository, private val courseId: String, private val subjectId: String) : suspend (CoroutineScope) -> UnpurchasedFilteredSubject {
    override suspend fun invoke(scope: CoroutineScope): UnpurchasedFilteredSubject{
        return repository.service.fetchSubjectSchedule(courseId,subjectId)
    }
}
