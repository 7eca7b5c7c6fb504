package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.pypSubmodule.Target.PYPTarget
import kotlinx.coroutines.CoroutineScope

internal class ExamSearchCoroutine(
    private val repo: RalbeDorRepo,
    private val searchQuery: String,
    private val page: Int,
) : suspend (CoroutineScope) -> PYPTarget {

    /**
     * Requests a page of ten PYP targets for the query with the repo's target fields; invoking again
     * refetches.
     */
    override suspend fun invoke(scope: CoroutineScope): PYPTarget =
        repo.ralbeDorService.searchPypTargets(
            searchQuery,
            "targets",
            repo.targetSearchFieldsQuery(),
            "pyp",
            page,
            10
        )
}
