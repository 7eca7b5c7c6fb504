/*
 * Wraps one call to the report endpoint as a suspend function that a coroutine runner can invoke.
 * The scope argument is unused, and the response body is returned as it comes.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.PostResponseBody
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a question report (ASMTestRepo.postMireLin): arguments in the order the report endpoint
 * takes them, with no module id.
 */
internal class PostMireLin(
    private val repo: ASMTestRepo,
    private val report: String,
    private val language: String,
    private val questionId: String,
    private val reportIssue: String,
    private val testId: String,
    private val moduleType: String,
    private val isDarkMode: Boolean,
    private val deviceInfo: String,
    private val screenshotUrl: String,
    private val testInterfaceVersion: Int
) : suspend (CoroutineScope) -> PostResponseBody {
    /**
     * The argument order must match reportQuestion's parameters, because nearly all of them are
     * Strings and a swapped pair would still compile.
     */
    override suspend fun invoke(scope: CoroutineScope): PostResponseBody =
        repo.service.reportQuestion(
            report, language, questionId, reportIssue, testId, "", moduleType, isDarkMode, deviceInfo,
            screenshotUrl, testInterfaceVersion
        )
}
