/*
 * Retrofit calls for saved questions: fetching details, searching, listing subjects and chapters,
 * saving, deleting and reacting to a question report. Most are suspend functions; saveQuestions
 * and deleteSavedQuestionAsync return an RxJava Single instead, whose request runs only once
 * subscribed.
 */
package app.api

import com.dornerio.tbapp.models.norraRio.SaveQuestionResponseBody
import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import com.dornerio.tbapp.models.norraRio.api.chapters.SubjectChapters
import com.dornerio.tbapp.models.norraRio.api.subject.SavedQuestionSubjects
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

interface SavedQuestionApi {

    /**
     * Same endpoint as getSavedQuestionDetails, but adds subject and chapter filters and
     * skip/limit paging; qIds is one string, so several ids must already be joined.
     */
    @GET("api/v2/saved-question-details")
    suspend fun getNorraRio(
        @Query("quesLang") quesLang: String,
        @Query("subjectIds") subjectIds: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("qIds") qIds: String,
        @Query("chapterIds") chapterIds: String,
        @Query("__projection") projection: String
    ): SavedQuestion

    @GET("api/v2/saved-question-details")
    suspend fun getSavedQuestionDetails(
        @Query("quesLang") quesLang: String,
        @Query("qIds") qIds: String,
        @Query("__projection") projection: String
    ): SavedQuestion

    @GET("api/v2/saved-question/search")
    suspend fun searchNorraRio(
        @Query("term") term: String,
        @Query("subjectIds") subjectId: String
    ): SavedQuestion

    /**
     * Saves a batch in one POST, with the whole list as the request body.
     */
    @POST("api/v2/saved-question")
    fun saveQuestions(
        @Body questions: ArrayList<SaveQuestionResponseBody>
    ): Single<PostResponseBody>

    @GET("api/v2/saved-question/subjects")
    suspend fun getSavedQuestionSubjects(
    ): SavedQuestionSubjects

    @HTTP(method = "DELETE", path = "api/v2/saved-question", hasBody = true)
    suspend fun deleteSavedQuestion(
        @Body postResponseQuestionBody: PostResponseQuestionBody
    ): PostResponseBody

    /**
     * Same DELETE with body as above, exposed as a Single for RxJava callers.
     */
    @HTTP(method = "DELETE", path = "api/v2/saved-question", hasBody = true)
    fun deleteSavedQuestionAsync(@Body postResponseQuestionBody: PostResponseQuestionBody): Single<PostResponseBody>

    @GET("api/v2/saved-question/chapter")
    suspend fun getSubjectChapters(
        @Query("subjectIds") subjectId: String
    ): SubjectChapters

    /**
     * Both ids fill path segments, and the reaction type goes in the likeOrDislike query.
     */
    @POST("api/v1/ques/{qid}/report/{reportId}/react")
    suspend fun reactToReport(
        @Path("qid") qId: String,
        @Path("reportId") reportId: String,
        @Query("likeOrDislike") type: String): PostResponseBody
}
