/*
 * Retrofit GET for a blog category list; the @Url argument replaces the base URL and type is
 * appended as a query.
 */
package app.api

import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

public interface BlogCategoryApi2 {
    @GET
    fun getBlogCategoryList(@Url url: String, @Query("type") type: String): Single<EventGsonBlogCategories>
}
