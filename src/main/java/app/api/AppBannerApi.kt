/*
 * Declares Retrofit calls that fetch banner data from a URL the caller passes in, always sending a
 * sid query parameter. One call returns an RxJava Single. Two suspend calls also send a page
 * parameter.
 */
package app.api

import com.dornerio.tbapp.models.misc.AppBannerData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AppBannerApi {
    @GET
    fun getAppBannersBySid(
        @Url
        url: String,
        @Query("sid") sid: String
    ): Single<AppBannerData>

    @GET
    suspend fun getAppBanners(
        @Url
        url: String,
        @Query("sid") sid: String,
        @Query("page") page: String
    ): AppBannerData

    /**
     * Builds the same request as getAppBanners. Only the Kotlin name of the page argument differs.
     */
    @GET
    suspend fun getAppBannersForPage(
        @Url
        url: String,
        @Query("sid") sid: String,
        @Query("page") pageName: String
    ): AppBannerData
}
