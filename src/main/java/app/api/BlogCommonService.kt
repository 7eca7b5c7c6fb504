package app.api

import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service for the blog host: posts of a test type, the category map and post search, each
 * from the blog API URL the caller passes.
 */
interface BlogCommonService {

    @GET
    fun getArticles(
        @Url url: String,
        @Query("ttid") ttid: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @Query("type") type: String
    ): Single<ResponseBody>

    @GET
    fun getArticles(
        @Url url: String,
        @Query("type") type: String
    ): Single<EventGsonBlogCategories>

    @GET
    fun getSearchedArticles(
        @Url url: String,
        @Query("term") searchTerm: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @Query("type") type: String
    ): Single<ResponseBody>
}
