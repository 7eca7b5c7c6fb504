/*
 * Declares Retrofit suspend endpoints for the question bank: one question's details, related MCQs
 * under a subject, and a page of MCQs filtered by a global tag.
 */
package app.api

import com.dornerio.tbapp.models.questionAnswersPage.McqPageResponse
import com.dornerio.tbapp.models.questionAnswersPage.MoreRelatedMcqResponse
import com.dornerio.tbapp.models.questionAnswersPage.QuestionAnswersPageResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface QuestionBankApi {

    /**
     * The path literal already carries questionBank=true, and Retrofit appends __projection after
     * it.
     */
    @GET("api/v1/questions/{questionId}?questionBank=true")
    suspend fun getQuestionDetails(
            @Path("questionId") questionId: String,
            @Query("__projection") projection: String
    ): QuestionAnswersPageResponse

    @GET("api/v1/mcq/{subjectId}/related-children")
    suspend fun getRelatedMcqs(
            @Path("subjectId") subjectId: String,
            @Query("__projection") projection: String
    ): MoreRelatedMcqResponse

    @POST("api/v2/mcq-questions")
    suspend fun getMcqData(
            @Query("questionBank") isQuestionBank: Boolean = true,
            @Query("skip") skip: Int = 0,
            @Query("limit") limit: Int = 20,
            @Query("globalTag") globalTag: String
    ): McqPageResponse
}
