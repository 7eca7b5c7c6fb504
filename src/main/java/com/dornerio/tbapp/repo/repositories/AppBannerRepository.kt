/*
 * Wraps the AppBannerApi banner endpoints, each built on the inherited retrofit instance and sent
 * with the same base URL constant and the caller's sid. getBanner returns an RxJava Single that
 * the caller subscribes to. The two suspend functions instead run their request on the inherited
 * ioDispatcher and return the parsed AppBannerData directly.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.AppBannerApi
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import io.reactivex.Single

class AppBannerRepository : BaseRepository() {

    private var appBannerService: AppBannerApi =
        retrofit.create(
            AppBannerApi::class.java
        )

    fun getBanner(sid: String): Single<AppBannerData> {
        return appBannerService.getAppBannersBySid(APP_BANNER_BASE_URL, sid)
    }

    /**
     * Fetches the page named "test". Because the async block is awaited at once, the caller simply
     * suspends until that single request finishes.
     */
    suspend fun getTestBannerData(sid: String): AppBannerData {
        return withContext(ioDispatcher) {
            val testData =
                async { appBannerService.getAppBannersForPage(APP_BANNER_BASE_URL, sid, "test") }
            testData.await()
        }
    }

    suspend fun getTestTabBannersData(sid: String): AppBannerData {
        return withContext(ioDispatcher) {
            val testTabBannersData = async {
                appBannerService.getAppBanners(APP_BANNER_BASE_URL, sid, "testtab")
            }
            testTabBannersData.await()
        }
    }

    companion object {
        private const val APP_BANNER_BASE_URL = "https://banners.example/app/banners/"
    }
}
