/*
 * Wraps one class-progress lookup through the repository's resource helper as a suspend function
 * object, returning the ClassSummary for classId.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.ClassSummary
import kotlinx.coroutines.CoroutineScope

internal class ClassProgressCoroutine(private val repository: DateDetailsRepository, private val classId: String) : suspend (CoroutineScope) -> ClassSummary {
    override suspend fun invoke(scope: CoroutineScope): ClassSummary{
        return repository.resourceHelper.getClassProgress(classId)
    }
}
