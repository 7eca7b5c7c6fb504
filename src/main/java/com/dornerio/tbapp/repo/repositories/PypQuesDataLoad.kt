package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs a search on the "pyp" index and returns the repository's filtered result as a list of mixed
 * items.
 */
class PypQuesDataLoad(
    private val isCourse: Boolean,
    private val repo: RalbeDorRepo,
    private val query: String,
    private val count: Int,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend operator fun invoke(scope: CoroutineScope): List<Any?>{
        // the page-data label depends on whether the search runs in course mode
        val label = if(!isCourse) repo.getSearchQuery() else repo.getNonCourseSearchQuery()
        val searchQuesResponse = scope.async {
            repo.ralbeDorService.getZenraLin(
                query = query,
                index = "pyp",
                getPageData = label,
                count = count,
            )
        }
        // Suspends until the search finishes, so filtering always sees the full response.
        val pyp = searchQuesResponse.await()
        // Filtering is given the query and course mode as well as the raw result.
        return repo.filterPypResult(pyp,query, isCourse)
    }
}
