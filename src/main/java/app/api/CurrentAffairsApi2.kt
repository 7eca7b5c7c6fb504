/*
 * Declares current-affairs endpoints in two styles: bookmarks come back as a Retrofit Call that
 * the caller must execute or enqueue, while submission returns an RxJava Single that sends nothing
 * until subscribed.
 */
package app.api

import com.dornerio.tbapp.models.currentAffair.BookmarkResponse
import com.dornerio.tbapp.models.currentAffair.SimpleResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CurrentAffairsApi2 {

    /**
     * Every parameter is nullable, and Retrofit leaves any null query value out of the URL.
     */
    @GET("/api/v2/current-affairs/me/bookmarks")
    fun fetchBookmarks(
        @Query("auth_code") authCode: String?,
        @Query("availableIds") availableIds: String?,
        @Query("availableQIds") availableQIds: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("language") language: String?
    ): Call<BookmarkResponse>

    @POST("/api/v1/current-affairs")
    fun submitCurrentAffairs(
        @Query("auth_code") authCode: String?,
        @Query("qdata") qdata: String?,
        @Query("ndata") ndata: String?
    ): Single<SimpleResponse>
}
