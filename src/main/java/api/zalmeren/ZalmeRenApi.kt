package api.zalmeren

import com.dornerio.tbapp.models.ComponentViewedPostBody
import com.dornerio.tbapp.models.ZalmeRenEventBody
import com.dornerio.tbapp.models.PostResponseBody

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t
import retrofit2.http.Url as y_2

/**
 * Each request takes its whole endpoint from the url argument, so callers supply the path.
 */
interface ZalmeRenApi {
    /**
     * This call returns no body, so the response content is ignored.
     */
    @o_2
    suspend fun postZalmeRenEvent(
        @y_2 url: String,
        @t("type") type: String,
        @a_2 body: ZalmeRenEventBody
    )

    @o_2
    suspend fun postComponentViewed(
        @y_2 url: String,
        @a_2 body: ComponentViewedPostBody
    ): PostResponseBody
}
