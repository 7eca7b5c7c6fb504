package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

/**
 * Fetches pending instalment (EMI) details; skipped within 12 hours of the
 * EMI reminder being disabled, or when no schedule API is available.
 */
internal class EmiPendingFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> InstalmentResponse? {
    override suspend fun invoke(scope: CoroutineScope): InstalmentResponse? {
        // Elapsed milliseconds since the EMI reminder was disabled; if that time was never set and
        // is zero, this is the full epoch time and the check passes.
        val lastEmiDisableTime = System.currentTimeMillis() - AppPrefs.getEmiReminderDisabledTime()
        // 43200000 ms is 12 hours (12 × 60 × 60 × 1000); the boundary itself still counts as
        // within the window.
        if (lastEmiDisableTime <= 43200000L) {
            return null
        }
        // A null scheduleApi yields null rather than an error, so callers must handle a missing
        // instalment response.
        return repo.scheduleApi?.getPendingEmi(pId = courseId)
    }
}
