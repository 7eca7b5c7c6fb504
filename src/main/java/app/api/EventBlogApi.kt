/*
 * Fetches blog categories from a caller-supplied full URL, filtered by type, as a lazy RxJava
 * Single.
 */
package app.api

import com.dornerio.tbapp.models.events.EventGsonBlogCategories
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface EventBlogApi {

    @GET
    fun fetchBlogCategories(
        @Url url: String,
        @Query("type") type: String
    ): Single<EventGsonBlogCategories>
}
