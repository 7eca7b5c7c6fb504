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
) : suspend (CoroutineScope) -> List<Any> {

    override suspend operator fun invoke(scope: CoroutineScope): List<Any> {
        // A silent (repeated) call only asks for the unlock flag; a normal one for the test fields.
        val label = if (!isCourse) repo.zenraLinFieldsQuery() else repo.canUnlockQuery()
        val searchQuesResponse = scope.async {
            repo.ralbeDorService.getZenraLin(
                term = query,
                searchObj = "pyp",
                projection = label,
                skip = count,
            )
        }
        // Suspends until the search finishes, so filtering always sees the full response.
        val pyp = searchQuesResponse.await()
        // The repo merges the result into its list (a silent call only updates the unlock flag).
        return repo.buildTestItems(pyp, query, isCourse)
    }
}
