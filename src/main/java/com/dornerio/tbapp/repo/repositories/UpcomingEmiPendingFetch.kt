package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class UpcomingEmiPendingFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> InstalmentResponse? {

    /**
     * Returns null either inside the 12-hour window or when scheduleApi is null.
     */
    override suspend fun invoke(scope: CoroutineScope): InstalmentResponse? {
        // Only fetch once more than 12 hours have passed since the stored EMI reminder time
        if (System.currentTimeMillis() - AppPrefs.getEmiReminderDisabledTime() > 43200000L)  {
            // 43200000 ms = 12 × 60 × 60 × 1000; a stored time of zero always passes this check.
            return repo.scheduleApi?.getPendingEmi(pId = id)
        }
        return null
    }
}
