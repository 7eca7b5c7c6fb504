/*
 * Declares RxJava Retrofit calls for a student's saved-post vault and for fetching a blog post by
 * id and type. The vault calls put the student id in the path.
 */
package app.api

import com.dornerio.tbapp.models.events.EventBlogQuestions
import com.dornerio.tbapp.models.events.EventSyncBlogPosts
import com.dornerio.tbapp.models.misc.BlogPostMetaData
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VaultApi {
    /**
     * The raw ResponseBody is returned, so the caller parses the post itself.
     */
    @GET("blog/mobile_blog_api.php")
    fun getBlogPost(
            @Query("id") id: String,
            @Query("type") type: String
    ): Single<ResponseBody>

    /**
     * availablePids and deletedPids are single strings, and they pass the client's known ids to
     * the server. The reply is decoded as EventSyncBlogPosts.
     */
    @GET("api/v1/students/{studentId}/vault")
    fun getVaultPosts(
            @Path("studentId") studentId: String,
            @Query("availablePids") availablePids: String,
            @Query("deletedPids") deletedPids: String,
            @Query("type") type: String,
            @Query("limit") limit: String
    ): Single<EventSyncBlogPosts>

    /**
     * The array of BlogPostMetaData is serialized as the request body, so several posts are added
     * in one request.
     */
    @POST("api/v1/students/{studentId}/vault/multiple")
    fun addVaultPosts(
            @Path("studentId") studentId: String,
            @Query("type") type: String,
            @Body body: Array<BlogPostMetaData>
    ): Single<EventBlogQuestions>

    /**
     * Deletion is a POST, with the ids joined into the single pids query string.
     */
    @POST("api/v1/students/{studentId}/vault/delete")
    fun deleteVaultPosts(
            @Path("studentId") studentId: String,
            @Query("type") type: String,
            @Query("pids") pids: String
    ): Single<EventBlogQuestions>
}
