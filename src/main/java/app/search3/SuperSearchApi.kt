package app.search3

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The individual search (one result type a page) as the super search's fetches call it: [type] is
 * the result type, [searchQuery] the projection and [goalId] the goal searched within.
 */
interface SuperSearchApi {
    @GET("api/v1/search/individual")
    suspend fun getIndividualSearch(
        @Query("searchObj") type: String,
        @Query("term") term: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("searchId") searchId: String,
        @Query("__projection") searchQuery: String,
        @Query("goalId") goalId: String
    ): BaseResponse<SearchResponse>
}
