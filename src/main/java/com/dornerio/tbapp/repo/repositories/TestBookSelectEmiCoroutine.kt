/*
 * Returns pending EMI instalments from the student API with the skill-mode flag, but skips the
 * request and returns null while the reminder was disabled 12 hours ago or less, or when the API
 * is absent.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class TestBookSelectEmiCoroutine(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> InstalmentResponse? {
    override suspend fun invoke(scope: CoroutineScope): InstalmentResponse? {
        // only ask again once 12 hours have passed since the reminder was disabled
        if (System.currentTimeMillis() - AppPrefs.getEmiReminderDisabledTime() > 43200000) {
            val apiService = repo.studentApi ?: return null
            return apiService.getPendingEmi(
                isSkillCourse = repo.isSkillMode()
            )
        }
        return null
    }
}
