/*
 * Declares an RxJava GET that asks for an offline license for a video. The video id fills the
 * path, and classId, parentId, parentType and lessonId are sent as required query strings.
 */
package app.api

import com.dornerio.tbapp.models.selvoLia.download.VideoLicenseResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoLicenseApi {
    /**
     * Every query value must be supplied, since none of them has a default.
     */
    @GET("api/v2/entity/{videoId}/offline")
    fun getOfflineVideoLicense(
        @Path("videoId")
        videoId: String,
        @Query("classId")
        classId: String,
        @Query("parentId")
        parentId: String,
        @Query("parentType")
        parentType: String,
        @Query("lessonId")
        lessonId: String
    ): Single<VideoLicenseResponse>
}
