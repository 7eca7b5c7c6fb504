package app.evmevio

import com.dornerio.tbapp.models.misc.AppBannerData
import app.prefs.AppPrefs

internal class SaleBanner(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend () -> AppBannerData {

    override suspend fun invoke(): AppBannerData {
        // The user id read from prefs is sent with the goal id and "super" placement to the banner
        // endpoint on the API host (the API base URL setting).
        val sid = AppPrefs.getUserId()
        return repo.landingApi.getAppBanner(
            AppPrefs.getApiBaseUrl() + "/app/banners/",
            sid,
            goalId,
            "super"
        )
    }
}
