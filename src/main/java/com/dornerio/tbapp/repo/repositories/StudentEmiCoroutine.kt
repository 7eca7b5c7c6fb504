/*
 * Asks the student API for pending EMI instalments only when the reminder-disabled time recorded
 * in AppPrefs is more than 12 hours old; otherwise, or when the API is absent, it returns null.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class StudentEmiCoroutine(
    private val repo: TestBookSelectRepo
) : suspend (CoroutineScope) -> InstalmentResponse? {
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
