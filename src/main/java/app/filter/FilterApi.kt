/*
 * Retrofit endpoint that fetches a FilterResponse for a given type.
 */
package app.filter

import com.example.filter_dialog.models.FilterResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface defining GET call to fetch filters
 */
interface FilterApi {
    /**
     * type fills the path segment; projection is sent as __projection.
     */
    @GET("api/v2/{type}/filter")
    suspend fun fetchFilterResponse(
        @Path("type") type: String?,
        @Query("__projection") projection: String?
    ): FilterResponse
}
