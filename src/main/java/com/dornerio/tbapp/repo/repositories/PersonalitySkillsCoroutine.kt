/*
 * Fetches personality-skills data for a test and the repository's current attempt, turning any
 * thrown exception into null so callers can treat the result as optional.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem.PersonalitySkillsResponse
import kotlinx.coroutines.CoroutineScope

internal class PersonalitySkillsCoroutine(
    private val repo: WelnoNexRepo,
    private val testId: String
) : suspend (CoroutineScope) -> PersonalitySkillsResponse? {

    override suspend fun invoke(scope: CoroutineScope): PersonalitySkillsResponse? {
        return try {
            repo.testAnalysisService.getPersonalitySkills(testId, repo.attemptNumber)
        } catch (e: Exception) {
            null
        }
    }
}
