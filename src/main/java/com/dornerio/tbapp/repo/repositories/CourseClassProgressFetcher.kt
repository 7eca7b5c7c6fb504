package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.ClassSummary
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the summary for one class; the other two arguments are passed as null and false. A
 * class with no summary throws.
 */
class CourseClassProgressFetcher(private val repo: CourseRepo, private val classId: String): suspend (CoroutineScope) -> ClassSummary {
    override suspend fun invoke(scope: CoroutineScope): ClassSummary {
        return repo.passCache.fetchClassSummaries(
            classId, null, false
        )!!
    }
}
