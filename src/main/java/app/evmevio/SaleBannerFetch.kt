/*
 * Fetches the app banner for one goal via a no-argument suspend function object.
 */
package app.evmevio

import com.dornerio.tbapp.models.misc.AppBannerData
import app.prefs.AppPrefs

internal class SaleBannerFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend () -> AppBannerData {

    override suspend fun invoke(): AppBannerData {
        // User id and base URL come from AppPrefs on each call, not at construction.
        val sid = AppPrefs.getUserId()
        return repo.landingApi.getAppBanner(
            AppPrefs.getApiBaseUrl() + "/app/banners/",
            sid,
            goalId,
            "super"
        )
    }
}
