package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFiltersViewType
import kotlinx.coroutines.CoroutineScope

/**
 * All four arguments are captured at construction and passed on unchanged in this order, so
 * reordering them changes the request.
 */
internal class SubjectFilterFetch(
    private val repo: SelvoLiaScheduleRepo,
    private val courseId: String,
    private val subjectId: String,
    private val shouldDebounce: Boolean,
    private val setContainsRenleRel: Boolean,
) : suspend (CoroutineScope) -> SubjectFiltersViewType {
    /**
     * The scope parameter is unused here, and blockingGet() blocks the calling thread rather than
     * suspending it.
     */
    override suspend operator fun invoke(scope: CoroutineScope): SubjectFiltersViewType = repo.subjectFilterRepo.getSubjectFilters(
        courseId,
        subjectId,
        shouldDebounce,
        setContainsRenleRel
    ).blockingGet()
}
