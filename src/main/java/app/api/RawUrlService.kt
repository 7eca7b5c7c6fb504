/*
 * Posts a search click body to a URL the caller supplies at run time. @Url replaces the request
 * path, and the analytics result comes back as a Single.
 */
package app.api

import app.search.AnalyticsResponse
import app.search.SearchClickBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RawUrlService {
    @POST
    fun postToUrl(
        @Url url: String,
        @Body body: SearchClickBody
    ): Single<AnalyticsResponse>
}
