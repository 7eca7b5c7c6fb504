/*
 * Updates the language chosen for a test through the repository's API service, passing the
 * language string and its numeric id, and returns the reply. The scope is not used.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import kotlinx.coroutines.CoroutineScope

internal class PostSelectedLangFetcher(
    private val repo: TestAttemptRepo,
    private val testId: String,
    private val lang: String,
    private val langId: Int
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return repo.apiService.updateTestLang(testId, lang, langId)
    }
}
