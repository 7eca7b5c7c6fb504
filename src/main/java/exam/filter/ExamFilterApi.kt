/*
 * Declares the filter endpoint as a POST that sends the chosen ids as the SGTarget query parameter
 * and suspends until the parsed response arrives.
 */
package exam.filter

import com.dornerio.tbapp.base_test_series.livePanel.fragments.examFilterBottomSheet.PostSuperGroupsResponse

import retrofit2.http.POST
import retrofit2.http.Query

interface ExamFilterApi {
    @POST("api/v1/live-panel/filter")
    suspend fun fetchFilters(
        @Query("SGTarget") ids: String
    ): PostSuperGroupsResponse
}
