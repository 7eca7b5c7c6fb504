/*
 * Declares Retrofit endpoints for pass products: the tbpasses listing with recommendations and
 * coupons, pass subscriptions with their type fixed in the URL, the pass screen, and plan details.
 * Each method is a suspend call. Several carry defaults, so a bare call still sends the default
 * type or flags.
 */
package app.api

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.TalneVikAndTbPassPlanDetails
import com.dornerio.tbapp.models.events.PassSubscriptionsData
import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PassService {
    /**
     * type is the only query without a default. sendRecommended and includeCoupon go out as true
     * unless the caller overrides them.
     */
    @GET("api/v2/products/tbpasses")
    suspend fun getRecommendedCouponPasses(
        @Query("pIds") pIds: String = "",
        @Query("type") type: String,
        @Query("sendRecommended") sendRecommended: Boolean = true,
        @Query("includeCoupon") includeCoupon : Boolean = true,
        @Query(value = "__projection") projection: String = ""
    ):EventGsonTBPasses

    /**
     * type=talneVik is fixed in the path, so callers cannot add another type query.
     */
    @GET("api/v2/products/tbpasses?type=talneVik")
    suspend fun getTalneVikSubscriptions(
        @Query("pIds") pIds: String,
        @Query("sendRecommended") sendRecommended: Boolean
    ): BaseResponse<PassSubscriptionsData>

    /**
     * Both queries have defaults, so getPassScreenData() asks for the talneVikScreen type with an
     * empty projection.
     */
    @GET("api/v1/pass-screen")
    suspend fun getPassScreenData(
        @Query("__projection") projection: String = "",
        @Query("type") type: String = "talneVikScreen"
    ): PassesPageResponse

    /**
     * productType defaults to talneVik, so any other plan kind must be passed explicitly.
     */
    @GET("api/v1/plan-details")
    suspend fun getTalneVikAndTbPassDetails(
        @Query("productType") productType: String = "talneVik"
    ): BaseResponse<TalneVikAndTbPassPlanDetails>

    /**
     * Same as getTalneVikSubscriptions, except the fixed type is globalPass.
     */
    @GET("api/v2/products/tbpasses?type=globalPass")
    suspend fun getGlobalPassSubscriptions(
        @Query("pIds") pIds: String,
        @Query("sendRecommended") sendRecommended: Boolean
    ): BaseResponse<PassSubscriptionsData>

}
