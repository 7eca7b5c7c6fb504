package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.pypSubmodule.Target.PYPTarget
import kotlinx.coroutines.CoroutineScope

internal class ExamSearchCoroutine(
    private val repo: RalbeDorRepo,
    private val searchQuery: String,
    private val page: Int,
) : suspend (CoroutineScope) -> PYPTarget {

    /**
     * Requests page of ten PYP targets for the query within the repo's exam slug; invoking again
     * refetches.
     */
    override suspend fun invoke(scope: CoroutineScope): PYPTarget =
        repo.ralbeDorService.searchPypTargets(
            searchQuery,
            "targets",
            repo.examSlug,
            "pyp",
            page,
            10
        )
}
