/*
 * Declares two calls that post a list of VideoProgress records to the same sync endpoint, decoded
 * as VideoModuleProgressResponse.
 */
package app.api

import com.dornerio.tbapp.models.misc.VideoModuleProgressResponse
import com.dornerio.tbapp.models.misc.VideoProgress
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoProgressApi {
    @POST("api/v2/videos/app-sync")
    fun syncVideoProgress(
        @Body videoList: ArrayList<VideoProgress>
    ): Single<VideoModuleProgressResponse>

    /**
     * Suspend form of syncVideoProgress, with the same body and path.
     */
    @POST("api/v2/videos/app-sync")
    suspend fun syncVideoProgressAsync(
        @Body videoList: ArrayList<VideoProgress>
    ): VideoModuleProgressResponse
}
