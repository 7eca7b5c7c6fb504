/*
 * Declares two Retrofit suspend endpoints, one paging goal categories with optional filters and
 * one loading a banner from a URL that the caller supplies.
 */
package app.api

import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface InactivePracticeModuleViewHolder {
    /**
     * Only projection has no default. limit defaults to null, which Retrofit leaves out of the
     * URL, while the empty-string defaults are still sent as parameters with no value.
     */
    @GET("/api/v1/goals/category")
    suspend fun getGoals(
            @Query("goalIds") goalIds: String = "",
            @Query("skip") skip: Int = 0,
            @Query("limit") limit: Int? = null,
            @Query("__projection") projection: String,
            @Query("categoryIds") categoryIds: String = "",
            @Query("targetIds") targetIds: String = "",
            @Query("excludeRecommended") excludeRecommended: Boolean = false
    ): GoalsResponse

    @GET
    suspend fun getAppBanner(@Url url: String,
                             @Query("sid") sid: String,
                             @Query("page") page: String): AppBannerData

}
