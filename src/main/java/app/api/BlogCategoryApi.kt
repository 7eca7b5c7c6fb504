/*
 * Declares one Retrofit GET that fetches blog categories of a given type from a caller-supplied
 * URL, decoded into EventGsonBlogCategories.
 */
package app.api

import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BlogCategoryApi {
    @GET
    fun getEventBlogCategories(
            @Url
            url: String,
            @Query("type") type: String
    ): Single<EventGsonBlogCategories>
}
