/*
 * Declares Retrofit endpoints for doubts and for their answers and comments. They cover paged
 * listing, posting and editing, votes and likes, best-answer marking, feedback, reports, image
 * upload and embedding. Reads and posts are suspend functions that return parsed bodies. Per-item
 * actions such as voting, deleting or marking best return an RxJava
 * Single<AppPostNetworkResponse>, which sends nothing until it is subscribed.
 */
package app.api

import com.dornerio.tbapp.models.doubts.DoubtImageResponse
import com.dornerio.tbapp.models.doubts.DoubtResponse
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.UploadImageResponse
import com.dornerio.tbapp.models.doubts.answer.DoubtAnswerResponse
import com.dornerio.tbapp.models.doubts.answer.PostAnswerRequestBody
import com.dornerio.tbapp.models.doubts.answer.PostAnswerResponse
import com.dornerio.tbapp.models.doubts.comments.CommentResponse
import com.dornerio.tbapp.models.doubts.comments.PostCommentRequestBody
import com.dornerio.tbapp.models.doubts.comments.PostCommentResponse
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.models.misc.DoubtsResponse
import com.dornerio.tbapp.models.misc.TestSummary
import com.dornerio.tbapp.models.myAnswer.MyAnswerResponse
import com.dornerio.tbapp.models.reportDoubt.BlockDoubtUserBody
import com.dornerio.tbapp.models.reportDoubt.ReportDoubtResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.reportDoubt.data.models.request.ReportDoubtBody
import io.reactivex.Single
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface DoubtApi2 {

    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path, as do getDoubtAnswers, markBestAnswer and removeBestAnswer. When omitted, entityType
     * and sortBy are sent as answer and -postedOn.
     */
    @GET("/api/v2/comment")
    suspend fun getComment(
        @Query("entityId") entityId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("lid") lid: String,
        @Query("entityType") entityType: String = "answer",
        @Query("sortBy") sortBy: String = "-postedOn"
    ): CommentResponse

    @GET("/api/v2/doubt/{doubtId}/answer")
    suspend fun getDoubtAnswers(
        @Path("doubtId") doubtId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("lid") lid: String
    ): DoubtAnswerResponse

    @GET("api/v2/doubt")
    suspend fun getDoubts(
        @Query("entityType") entityType: String,
        @Query("entityId") entityId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("subjectIds") subjectIds: String,
        @Query("lid") lid: String,
        @Query("tagFilter") tagFilter: String = "",
        @Query("userId") userId: String = ""
    ): DoubtsResponse

    /**
     * Takes the same query set as getDoubts on the global path, but tagFilter has no default here
     * and there is an extra screen value.
     */
    @GET("api/v2/doubts/global")
    suspend fun getGlobalDoubts(
        @Query("entityType") entityType: String,
        @Query("entityId") entityId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("subjectIds") subjectIds: String,
        @Query("lid") lid: String,
        @Query("tagFilter") tagFilter: String,
        @Query("screen") screen: String
    ): DoubtsResponse

    @GET("api/v2/doubts/myanswers")
    suspend fun getMyAnswers(
        @Query("type") type: String,
        @Query("entityId") entityId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("subjectIds") subjectIds: String,
        @Query("lid") lid: String
    ): MyAnswerResponse

    @GET("api/v1/doubt/{doubtId}")
    suspend fun getDoubt(
        @Path("doubtId") doubtId: String
    ): DoubtResponse

    /**
     * postDoubt wraps its result in BaseResponse<DraftDoubtResponse>, while updateDoubt sends the
     * same PostDoubtBody with PATCH to an existing doubt id and gets a plain DoubtResponse.
     */
    @POST("api/v2.1/doubt")
    suspend fun postDoubt(
        @Body doubtBody: PostDoubtBody
    ): BaseResponse<DraftDoubtResponse>

    @PATCH("api/v2.1/doubt/{doubtId}")
    suspend fun updateDoubt(
        @Path("doubtId") doubtId: String,
        @Body doubtBody: PostDoubtBody
    ): DoubtResponse

    /**
     * Unlike getDoubts, every filter here, including doubtType, has no default and must be passed
     * explicitly.
     */
    @GET("api/v2.1/doubt/me")
    suspend fun getMyDoubts(
        @Query("entityType") entityType: String,
        @Query("entityId") entityId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("subjectIds") subjectIds: String,
        @Query("lid") lid: String,
        @Query("tagFilter") tagFilter: String,
        @Query("doubtType") doubtType: String
    ): DoubtsResponse

    @GET("api/v1/target/{targetId}/doubts")
    suspend fun getTargetDoubts(
        @Path("targetId") targetId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("entityId") entityId: String
    ): DoubtsResponse

    @POST("api/v2/doubt/{doubtId}/answer")
    suspend fun postAnswer(
        @Path("doubtId") doubtId: String,
        @Body answerBody: PostAnswerRequestBody
    ): PostAnswerResponse

    @POST("api/v2/comment")
    suspend fun postComment(
        @Body commentBody: PostCommentRequestBody
    ): PostCommentResponse

    /**
     * From here the calls return a Single, so the request runs only on subscription, and an HTTP
     * error status or a network failure arrives through onError rather than being thrown.
     */
    @DELETE("api/v2/doubt/{doubtId}")
    fun deleteDoubt(@Path("doubtId") doubtId: String): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/add")
    fun addDoubt(@Path("doubtId") doubtId: String): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/remove")
    fun removeDoubt(@Path("doubtId") doubtId: String): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/up-vote")
    fun upVoteDoubt(@Path("doubtId") doubtId: String): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/remove-vote")
    fun removeDoubtVote(@Path("doubtId") doubtId: String): Single<AppPostNetworkResponse>

    /**
     * Each answer action puts both the doubt id and the answer id into the path, so a call needs
     * both ids.
     */
    @POST("api/v2/doubt/{doubtId}/answer/{answerId}/up-vote")
    fun upVoteAnswer(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/answer/{answerId}/remove-vote")
    fun removeAnswerVote(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    @DELETE("api/v2/doubt/{doubtId}/answer/{answerId}")
    fun deleteAnswer(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    /**
     * markBestAnswer uses PUT while its counterpart removeBestAnswer uses POST, so swapping one
     * verb for the other would hit a different route.
     */
    @PUT("/api/v2/doubt/{doubtId}/answer/{answerId}/mark-best")
    fun markBestAnswer(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    @POST("/api/v2/doubt/{doubtId}/answer/{answerId}/remove-best")
    fun removeBestAnswer(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    /**
     * requiresReview, answerId and commentId are non-null Strings, so all three keys are always
     * added to the query; requiresReview is passed as text, not as a Boolean.
     */
    @POST("api/v2/doubt/{doubtId}/feedback")
    fun postFeedback(
        @Path("doubtId") doubtId: String,
        @Query("requiresReview") requiresReview: String,
        @Query("answerId") answerId: String,
        @Query("commentId") commentId: String
    ): Single<AppPostNetworkResponse>

    /**
     * Comment actions address a comment by its id alone, with no doubt or answer id.
     */
    @POST("api/v2/comment/{commentId}/like")
    fun likeComment(
        @Path("commentId") commentId: String
    ): Single<AppPostNetworkResponse>

    @DELETE("api/v2/comment/{commentId}")
    fun deleteComment(
        @Path("commentId") commentId: String
    ): Single<AppPostNetworkResponse>

    @POST("api/v2/comment/{commentId}/remove-like")
    fun removeCommentLike(
        @Path("commentId") commentId: String
    ): Single<AppPostNetworkResponse>

    @Multipart
    @POST("api/v2/students/upload-image")
    suspend fun uploadStudentImage(
        @Part imageBody: MultipartBody.Part
    ): UploadImageResponse

    /**
     * Has the same upload shape as uploadStudentImage, but on the doubt image path, and returns
     * DoubtImageResponse.
     */
    @Multipart
    @POST("api/v1/doubt/upload-image")
    suspend fun uploadDoubtImage(
        @Part imageBody: MultipartBody.Part
    ): DoubtImageResponse

    /**
     * The subject analysis list is the request body, and the doubt id travels as a query value
     * rather than in the path.
     */
    @POST("api/v1/doubt/embed")
    suspend fun embedDoubts(
        @Body subs: ArrayList<TestSummary.SubjectAnalysis>,
        @Query("doubtId") doubtId: String
    ): DoubtsResponseOnAnalysis

    @GET("api/v2/doubt/{doubtId}/answer/{answerId}")
    suspend fun getDoubtAnswer(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): DoubtResponse

    /**
     * reportEntity and blockDoubtUser post different body types to the same entity-report path and
     * share ReportDoubtResponse.
     */
    @POST("api/v2/entity-report")
    suspend fun reportEntity(
        @Body reportBody: ReportDoubtBody
    ): ReportDoubtResponse

    @POST("api/v2/entity-report")
    suspend fun blockDoubtUser(
        @Body blockBody: BlockDoubtUserBody
    ): ReportDoubtResponse

    /**
     * The review outcome of an answer: its status, and whether it still needs review.
     */
    @PATCH("api/v2/doubt/{doubtId}/answer/{answerId}")
    fun updateAnswer(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String,
        @Query("requiresReview") requiresReview: String,
        @Query("status") status: String?
    ): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/answer/{answerId}/update")
    fun updateCommentOrAnswer(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    /**
     * sendAnswerAction and postAnswerAction post the same action on an answer.
     */
    @POST("api/v2/doubt/{doubtId}/answer/{answerId}/action")
    fun sendAnswerAction(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/answer/{answerId}/action")
    fun postAnswerAction(
        @Path("doubtId") doubtId: String,
        @Path("answerId") answerId: String
    ): Single<AppPostNetworkResponse>

    /**
     * These last calls carry only ids in the path, with no body or query values.
     */
    @POST("api/v2/doubt/{doubtId}/seen")
    fun seeMyAnswerAsSeen(@Path("doubtId") doubtId: String): Single<AppPostNetworkResponse>

    @POST("api/v2/comment/{commentId}/action")
    fun postCommentAction(@Path("commentId") commentId: String): Single<AppPostNetworkResponse>

    @POST("api/v2/doubt/{doubtId}/action")
    fun postDoubtAction(@Path("doubtId") doubtId: String): Single<AppPostNetworkResponse>
}
