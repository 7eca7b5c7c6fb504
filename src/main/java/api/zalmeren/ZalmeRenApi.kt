/*
 * Retrofit suspend endpoints POST event bodies to a URL given on each call; the event call adds a
 * type query parameter and returns nothing, while the viewed call returns a response body.
 */
package api.zalmeren

import com.dornerio.tbapp.models.ComponentViewedPostBody
import com.dornerio.tbapp.models.ZalmeRenEventBody
import com.dornerio.tbapp.models.PostResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ZalmeRenApi {
    @POST
    suspend fun postZalmeRenEvent(
        @Url url: String,
        @Query("type") type: String,
        @Body body: ZalmeRenEventBody
    )

    @POST
    suspend fun postComponentViewed(
        @Url url: String,
        @Body body: ComponentViewedPostBody
    ): PostResponseBody
}
