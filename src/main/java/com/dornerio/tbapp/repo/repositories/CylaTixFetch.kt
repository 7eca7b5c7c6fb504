/*
 * Wraps the repository's test-category lookup as a suspend function of a CoroutineScope, so it can
 * run as one fetch step.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import kotlinx.coroutines.CoroutineScope

internal class CylaTixFetch(
    private val repo: TestSeriesRepo,
) : suspend (CoroutineScope) -> TestCategoryResponse {

    override suspend fun invoke(scope: CoroutineScope): TestCategoryResponse {
        return repo.getTestCategories()
    }
}
