/*
 * Sets the preferred quiz language for a test series by calling the repository's API service,
 * returning the server's reply; the scope argument goes unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import kotlinx.coroutines.CoroutineScope

internal class PostQuizLanguageFetcher(
    private val repo: TestAttemptRepo,
    private val testSeriesId: String,
    private val langSeries: Int
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.apiService.setPreferredQuizLang(testSeriesId, langSeries)
    }
}
