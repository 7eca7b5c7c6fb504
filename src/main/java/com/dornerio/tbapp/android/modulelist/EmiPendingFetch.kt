package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

class EmiPendingFetch(val repo: ModuleListRepo, val classId: String) :
    suspend (CoroutineScope) -> InstalmentResponse? {
    /**
     * Returns null both during the suppression window and when no studentService is available.
     */
    override suspend fun invoke(scope: CoroutineScope): InstalmentResponse? {
        // skip the check for 12 hours after the stored time
        if (System.currentTimeMillis() - AppPrefs.emiReminderDisabledTime <= 43200000)
            return null
        val tbSelect = repo.studentService ?: return null
        return tbSelect.getPendingEmi(classId)
    }
}
