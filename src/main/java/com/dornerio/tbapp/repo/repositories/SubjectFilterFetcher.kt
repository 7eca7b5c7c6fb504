/*
 * Fetches the subject filter for one course through the repository's teacher API, exposed as a
 * suspend function whose scope argument goes unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterResponse
import kotlinx.coroutines.CoroutineScope

internal class SubjectFilterFetcher(
    private val repo: VelviRaRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> SubjectFilterResponse? {

    override suspend fun invoke(scope: CoroutineScope): SubjectFilterResponse? {
        return repo.getTeacherApi().getSubjectFilter(courseId, true)
    }
}
