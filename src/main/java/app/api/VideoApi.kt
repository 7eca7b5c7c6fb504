/*
 * Declares RxJava Retrofit calls for listing videos, fetching one video and searching videos by
 * name. Three overloads of getVideosFromCategory hit the same endpoint and differ only in which
 * filters they send. Kotlin chooses the overload from the arguments given.
 */
package app.api

import com.dornerio.tbapp.models.misc.SearchVideos
import com.dornerio.tbapp.models.misc.Videos
import com.dornerio.tbapp.models.video.VideoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoApi {
    /**
     * Sends no category or target filter, only showInVideosPage, which defaults to true.
     */
    @GET("api/v2_1/entities/videos")
    fun getVideosFromCategory(
        @Query("showInVideosPage")
        showInVideosPage: Boolean = true
    ): Single<Videos>

    /**
     * Loads one video by id and decodes it as VideoResponse.
     */
    @GET("api/v2_1/videos/{videoId}")
    fun getVideo(
        @Path("videoId") videoId: String,
    ): Single<VideoResponse>

    /**
     * Filters by both categoryId and targetId.
     */
    @GET("api/v2_1/entities/videos")
    fun getVideosFromCategory(
        @Query("categoryId")
        categoryId: String,
        @Query("targetId")
        targetId: String,
        @Query("showInVideosPage")
        showInVideosPage: Boolean = true
    ): Single<Videos>

    /**
     * Paging uses Int skip and limit, which Retrofit writes as decimal strings. The results are
     * narrowed to categoryId.
     */
    @GET("api/v2_1/entities/videosearch")
    fun searchVideosByCategory(
        @Query("skip")
        skip: Int,
        @Query("limit")
        limit: Int,
        @Query("name")
        name: String,
        @Query("categoryId")
        categoryId: String,
    ): Single<SearchVideos>

    /**
     * Filters by categoryId alone. With a single String argument, a call resolves to this
     * overload.
     */
    @GET("api/v2_1/entities/videos")
    fun getVideosFromCategory(
        @Query("categoryId")
        categoryId: String,
        @Query("showInVideosPage")
        showInVideosPage: Boolean = true
    ): Single<Videos>

    /**
     * Hits the same endpoint as searchVideosByCategory but sends no categoryId.
     */
    @GET("api/v2_1/entities/videosearch")
    fun searchVideos(
        @Query("skip")
        skip: Int,
        @Query("limit")
        limit: Int,
        @Query("name")
        name: String
    ): Single<SearchVideos>
}
