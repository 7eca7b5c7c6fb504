/*
 * Runs a paged search over one kind of object, with skip and limit paging the results. Defaults on
 * searchId and goalId let callers leave them out.
 */
package app.api

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi2 {
    @GET("api/v1/search/individual")
    suspend fun getIndividualSearch(
        @Query("searchObj") searchObj: String,
        @Query("term") searchTerm: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("searchId") searchId: String = "",
        @Query("__projection") projection: String,
        @Query("goalId") goalId: String = ""
    ): BaseResponse<SearchResponse>
}
