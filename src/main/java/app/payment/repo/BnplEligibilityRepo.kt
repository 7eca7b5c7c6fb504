/*
 * Fetches the user's Simpl pay-later eligibility from the payment service, caches it in the
 * database, and turns it into analytics attributes for the Home screen.
 * getAndStoreUserBNPLEligibility runs on the IO dispatcher and calls the service only when the
 * cached "simpl" row carries a different session token or the force-check flag is set.
 * storeUserBnplEligibility then clears that flag, writes the row with the current token, and hands
 * the data to toHomeEligibility. A null result means no call was made, or the response failed or
 * carried no data.
 */
package app.payment.repo

import app.analytics.BNPLEligibilityCheckAttributes
import app.payment.remote.BasePaymentService
import app.prefs.AppPrefs
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.bnpl.BNPLEligibility
import com.dornerio.tbapp.models.bnpl.BNPLEligibilityResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class BnplEligibilityRepo : BaseRepository() {
    private var paymentService: BasePaymentService = retrofit.create(BasePaymentService::class.java)
    private val eligibilityDao by lazy { AppDatabase.getInstance().videoDao }

    private fun toHomeEligibility(response: BNPLEligibilityResponse): BNPLEligibilityCheckAttributes {
        val currentGoal = AppPrefs.selectedGoalId
        val testSeries = ArrayList<String>()
        AppPrefs.getTargetInfo()?.forEach {
            // Each target contributes the value of its first title, or "Null" when there is no
            // first title or its value is null.
            testSeries.add(it.title.getOrNull(0)?.value ?: "Null")
        }
        // A null or empty state is reported as "not_eligible", so an empty state string never
        // reaches analytics.
        val state = if (response.simplEligibility?.state.isNullOrEmpty()) "not_eligible" else response.simplEligibility?.state.toString()
        val limit = response.simplEligibility?.eligibleAmount ?: 0

        return BNPLEligibilityCheckAttributes(
                screen = "Home",
                currentGoalID = currentGoal,
                eligibilityStatus = state,
                eligibleValue = limit,
                activeTargets = testSeries.joinToString()
        )
    }

    private suspend fun storeUserBnplEligibility(response: BaseResponse<BNPLEligibilityResponse>): BNPLEligibilityCheckAttributes? {
        val data = response.data
        // Returning here, before the flag is cleared, leaves a forced recheck pending after a
        // failed or empty response.
        if (!response.success || data == null) return null
        AppPrefs.setForceCheckBnpl(false)
        val eligibility = data.simplEligibility
        val list = arrayListOf<BNPLEligibility>()
        if (eligibility != null) {
            // The current session token is saved with the row so later calls skip the network
            // until the token changes.
            list.add(BNPLEligibility("simpl", eligibility.eligibleAmount, eligibility.redirectionUrl, eligibility.state, AppPrefs.getCurrentSessionToken()))
        }
        eligibilityDao.insertEligibilities(list)
        return toHomeEligibility(data)
    }

    suspend fun getAndStoreUserBNPLEligibility(): BNPLEligibilityCheckAttributes? {
        return withContext(ioDispatcher) {
            val storedSessionToken = eligibilityDao.getEligibility("simpl")?.sessionToken
            val currentSessionToken = AppPrefs.getCurrentSessionToken()
            val forceCheck = AppPrefs.isForceCheckBnpl
            // With no cached row the stored token is null, so any non-null current token triggers
            // a fetch; if both are null, only the force flag does.
            if (currentSessionToken != storedSessionToken || forceCheck) {
                val userFingerprint = AppPrefs.getSimplBnplFingerprint()
                // A missing fingerprint is sent as an empty string.
                val response = paymentService.checkBnplEligibility("simpl", userFingerprint.orEmpty(), true)
                storeUserBnplEligibility(response)
            } else return@withContext null
        }
    }
}
