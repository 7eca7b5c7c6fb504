/*
 * Drives the NPS prompt: fetch the form, mark it seen or dismissed, and post the answers. Every
 * call suspends and throws on a failed response.
 */
package app.api

import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import com.dornerio.tbapp.models.nps.NPSPostData
import com.dornerio.tbapp.models.nps.PostNPSDismissData
import com.dornerio.tbapp.models.nps.PostNPSFeedbackForm
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NpsApi {
    /**
     * Both marking calls put their data in the query string and send an empty POST body.
     */
    @POST("api/v1/feedback-form/nps/seen")
    suspend fun markNpsSeen(
        @Query("type") type: String,
        @Query("docId") docId: String
    ): PostNPSDismissData

    @POST("api/v1/feedback-form/nps/dismiss")
    suspend fun dismissNps(
        @Query("type") type: String
    ): PostNPSDismissData

    /**
     * Shares its route with FeedbackApi.postFeedbackEntity.
     */
    @POST("api/v2/feedback/entity")
    suspend fun postNpsFeedback(@Body body: PostNPSFeedbackForm): NPSPostData

    @GET("api/v1/feedback-form/nps")
    suspend fun getNpsForm(
        @Query("type") type: String
    ): NPSFeedbackForm
}
