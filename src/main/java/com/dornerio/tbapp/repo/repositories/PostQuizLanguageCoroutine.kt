/*
 * Posts the preferred quiz language, given as a prebuilt params string, through the repository's
 * service and returns its response body unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import kotlinx.coroutines.CoroutineScope

internal class PostQuizLanguageCoroutine(
    private val repo: CytaNoRepository,
    private val params: String
) : suspend (CoroutineScope) -> PostResponseBody {
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody =
        repo.cytaNoService.setPreferredQuizLang(params)
}
