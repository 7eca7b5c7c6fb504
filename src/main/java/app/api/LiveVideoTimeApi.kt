/*
 * Suspending GET for a live video's current time, with the entity id substituted into the path.
 */
package app.api

import com.dornerio.tbapp.models.liveVideo.LiveVideoCurrentTimeResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveVideoTimeApi {
    @GET("api/v2/livevideos/{entityID}/current-time")
    suspend fun getCurrentTime(
        @Path("entityID") eventEntityId : String
    ): LiveVideoCurrentTimeResponse
}
