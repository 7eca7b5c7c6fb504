/*
 * Declares Retrofit calls against caller-supplied URLs for article lists and blog questions. Each
 * list call sends paging as skip and limit strings and returns the raw ResponseBody, so the caller
 * must parse the body itself.
 */
package app.api

import com.dornerio.tbapp.models.events.EventBlogQuestions
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ArticleApi {
    /**
     * Filters by category. The other list calls have the same shape but filter by targetId or ttid
     * instead.
     */
    @GET
    fun getArticlesByCategory(
            @Url
            url: String,
            @Query("category") category: String,
            @Query("skip") skip: String,
            @Query("limit") limit: String,
            @Query("type") type: String
    ): Single<ResponseBody>

    /**
     * exclude defaults to null, and Retrofit leaves a null query parameter out of the URL, so
     * exclude is sent only when the caller gives it.
     */
    @GET
    fun getArticleByTargetId(
            @Url
            url: String,
            @Query("targetId") targetId: String,
            @Query("skip") skip: String,
            @Query("limit") limit: String,
            @Query("type") type: String,
            @Query("exclude") exclude: String? = null
    ): Single<ResponseBody>

    @GET
    fun getArticlesByTtid(
            @Url
            url: String,
            @Query("ttid") ttid: String,
            @Query("skip") skip: String,
            @Query("limit") limit: String,
            @Query("type") type: String
    ): Single<ResponseBody>

    /**
     * The POST carries no body; type and pid travel as query parameters, and the reply is decoded
     * as EventBlogQuestions.
     */
    @POST
    fun postBlogQuestion(
            @Url
            url: String,
            @Query("type") type: String,
            @Query("pid") questionId: String
    ): Single<EventBlogQuestions>
}
