/*
 * Fetches scholarship test details by deriving a type label from skill mode, source and goal
 * subscription, then calling the student API with the switch key, device id, type and email.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import kotlinx.coroutines.CoroutineScope

internal class ScholarshipTestCoroutine(
    private val repo: TestBookSelectRepo,
    private val source: String,
    private val goalSubs: Boolean,
    private val switchKey: String,
    private val deviceId: String,
    private val email: String
) : suspend (CoroutineScope) -> ScholarshipTest? {
    override suspend fun invoke(scope: CoroutineScope): ScholarshipTest? {
        // The branches are checked in order, so skill mode wins: for example, skill mode with
        // source "dashboard" still gives "skill", while a dashboard source outside skill mode
        // gives an empty type.
        val type =
            if (repo.isSkillMode()) "skill"
            else if (source == "dashboard") ""
            else if (goalSubs) "goalSubs"
            else "select"
        // The type is computed first, but nothing is sent and null is returned when the student
        // API is absent.
        val apiService = repo.studentApi ?: return null
        return apiService.getScholarshipTest(
            switchKey, deviceId, type, email
        )

    }
}
