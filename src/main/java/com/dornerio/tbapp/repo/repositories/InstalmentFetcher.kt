/*
 * Fetches instalment data for a product only when the EMI reminder was dismissed more than 12
 * hours ago; otherwise, or when the select service is null, it yields null.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class InstalmentFetcher(
    private val repo: SelvoLiaDashboardRepo,
    private val productId: String
) : suspend (CoroutineScope) -> InstalmentResponse? {

    override suspend fun invoke(scope: CoroutineScope): InstalmentResponse? {
        val timeSinceEmiCloseButtonClick =
            System.currentTimeMillis() - AppPrefs.getEmiReminderDisabledTime()
        // 43200000 ms = 12 hours
        val shouldShowEmiReminder = timeSinceEmiCloseButtonClick > 43200000L
        // For example, a dismissal 5 hours ago gives 18000000 ms, which is not above 43200000, so
        // no request is made.
        if (!shouldShowEmiReminder) return null
        return repo.tbSelectService?.getInstalment(productId)
    }
}
