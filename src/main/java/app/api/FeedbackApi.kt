/*
 * Reads feedback lists and forms, posts feedback entities and votes on questions. List and form
 * lookups key on document id, collection and type.
 */
package app.api

import com.dornerio.tbapp.models.commonFeedback.FeedbackEntity
import com.dornerio.tbapp.models.commonFeedback.FeedbackForm
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackEntityRequestBody
import com.dornerio.tbapp.models.tests.LikeDislikeOnSolutionPostResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api for Feedback , query params could be docId, type, collection etc for one request
 */

interface FeedbackApi {

    /**
     * Retrofit leaves a null innerType out of the query string. This is the suspend counterpart of
     * getFeedbackList.
     */
    @GET("api/v2/feedbacks")
    suspend fun getFeedbacks(
        @Query("docId") docId: String,
        @Query("collection") feedbackCollection: String,
        @Query("type") feedbackType: String,
        @Query("innerType") feedbackInnerType: String?
    ): Feedbacks

    /**
     * Unlike getFeedbacks, innerType is non-null here, so it is always sent.
     */
    @GET("api/v2/feedbacks")
    fun getFeedbackList(
        @Query("docId") docId: String,
        @Query("collection") feedbackCollection: String,
        @Query("type") feedbackType: String,
        @Query("innerType") feedbackInnerType: String
    ): Single<Feedbacks>

    /**
     * Returns a cold Single: the request is made on subscription, and again for each new
     * subscriber.
     */
    @GET("api/v2/feedback-form")
    fun getFeedbackForm(
        @Query("docId") docId: String,
        @Query("collection") feedbackCollection: String,
        @Query("type") feedbackType: String
    ): Single<FeedbackForm>

    /**
     * NpsApi.postNpsFeedback posts to this same route with a different body type.
     */
    @POST("api/v2/feedback/entity")
    fun postFeedbackEntity(@Body body: FeedbackEntityRequestBody): Single<FeedbackEntity>

    /**
     * PATCH with vote and testLang carried as query parameters and no request body.
     */
    @PATCH("api/v2/up-vote/question/{questionId}")
    suspend fun upVoteQuestion(
        @Path("questionId") questionId: String,
        @Query("vote") vote: String,
        @Query("testLang") testLang: String
    ): LikeDislikeOnSolutionPostResponse
}
