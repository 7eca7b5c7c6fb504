/*
 * Loads target papers for an endpoint, optionally narrowed to one year and paged by skip and
 * limit. It uses either a filter the caller supplied or the repo's current filter state.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The year is nullable and passed through unchanged, and skip and limit select the page.
 */
internal class IndividualYearTargetsCoroutine(
    private val useGivenFilter: Boolean,
    private val repo: RalbeDorRepo,
    private val targetEndpoint: String,
    private val filterQuery: String,
    private val year: Int?,
    private val skip: Int,
    private val limit: Int,
) : suspend (CoroutineScope) -> IndividualYearFiltersTargetResponse {

    override suspend fun invoke(scope: CoroutineScope): IndividualYearFiltersTargetResponse {
        // Either the given filter or the repo's current one is sent
        if (useGivenFilter) {
            // The given filter is paired with the repo's stage filter query.
            return repo.ralbeDorService.getTargetPapers(
                targetEndpoint,
                filterQuery,
                year,
                skip,
                limit,
                repo.stageFilterQuery()
            )
        }
        // A null repo filter becomes an empty string, so the request still goes out, and it is
        // paired with the year-wise query instead.
        return repo.ralbeDorService.getTargetPapers(
            targetEndpoint,
            repo.getFilterQuery() ?: "",
            year,
            skip,
            limit,
            repo.yearWiseQuery()
        )
    }
}
