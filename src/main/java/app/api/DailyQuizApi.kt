/*
 * Retrofit interface with two suspend calls: recommended quizzes, paged by skip and limit, and
 * recommended live quizzes, each filtered by a query map the caller builds.
 */
package app.api

import com.dornerio.tbapp.android.ui.activities.quizzes.models.LiveQuizzesResponse
import com.dornerio.tbapp.models.dailyQuiz.model.QuizzesResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DailyQuizApi {
    /**
     * The map is marked encoded = true, so Retrofit adds its keys and values as given without
     * URL-encoding them, and callers must encode them first.
     */
    @GET("api/v2/quizzes/recommended")
    suspend fun getRecommendedQuizzes(
        @QueryMap(encoded = true) quizzesMapParams: Map<String, String>,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String = "",
    ): QuizzesResponse

    @GET("api/v2/live-quizzes/recommended")
    suspend fun getLiveQuizzes(
        @QueryMap(encoded = true) liveQuizzesMapParams: Map<String, String>,
    ): LiveQuizzesResponse
}
