/*
 * Fetches one custom group as a suspend Retrofit call. The csgid value fills the path, and the
 * caller picks the returned fields through __projection.
 */
package app.api

import com.dornerio.tbapp.models.customGroups.singleGroup.CustomGroupResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomGroupApi {
    @GET("api/v1/customGroup/{csgid}")
    suspend fun getCustomGroup(
            @Path("csgid") csgid: String,
            @Query("__projection") projection: String
    ): CustomGroupResponse
}
