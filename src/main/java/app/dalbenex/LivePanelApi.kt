/*
 * Declares the Retrofit service for the live-panel list and filter endpoints. Each suspend call
 * turns its arguments into query parameters.
 */
package app.dalbenex

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.FilterDataResponse
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.LivePanelResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LivePanelApi {
    /**
     * The defaults let callers omit arguments: empty strings for text, skip 0 and limit 10. An
     * omitted limit therefore asks for a page of ten.
     */
    @GET("api/v2/live-panel/all")
    suspend fun getFilteredDalbeNex(
        @Query("type") type: String = "",
        @Query("SGTarget") idSGTarget: String = "",
        @Query("__projection") projection: String = "",
        @Query("skip") skip: Long = 0,
        @Query("limit") limit: Long = 10,
        @Query("purchaseType") purchaseType: String = ""
    ): LivePanelResponse

    /**
     * The projection has no default here, so every caller must supply one.
     */
    @GET("api/v2/live-panel/filter")
    suspend fun fetchFilterData(
        @Query("__projection") projection: String
    ): FilterDataResponse
}
