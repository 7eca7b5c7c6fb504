/*
 * Declares suspend calls for doubts: createDoubt posts a new one, fetchSimilarDoubts reads matches
 * for an existing id, and submitDoubtFeedback posts feedback to that same similar path. The first
 * two share the BaseResponse<DraftDoubtResponse> envelope, and each call throws on an error
 * status.
 */
package app.api

import com.dornerio.tbapp.models.doubts.FeedbackBody
import com.dornerio.tbapp.models.doubts.FeedbackResponse
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DoubtApi {

    @POST("api/v2.1/doubt")
    suspend fun createDoubt(
        @Body postDoubtBody: PostDoubtBody,
    ): BaseResponse<DraftDoubtResponse>

    @GET("api/v2.1/doubt/{doubtId}/similar")
    suspend fun fetchSimilarDoubts(
        @Path("doubtId") doubtId: String,
    ): BaseResponse<DraftDoubtResponse>

    @POST("api/v2.1/doubt/{doubtId}/similar")
    suspend fun submitDoubtFeedback(
        @Path("doubtId") doubtId: String,
        @Body feedbackBody: FeedbackBody,
    ): FeedbackResponse
}
