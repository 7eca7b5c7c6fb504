/*
 * Exposes the repository's reattempt-now label as a suspend function, ignoring its coroutine scope
 * argument.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope

class ReattemptCtaFunction(private val repo: ReattemptPracticeRepo) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(p1: CoroutineScope) = repo.reattemptNowLabel()
}
