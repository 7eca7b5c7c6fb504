/*
 * Declares suspend Retrofit endpoints for the pass flow: the purchase state for a page type, plan
 * details for a goal and product, the pass screen, the pass product list, and lead submission.
 * Each call runs when invoked and throws on an HTTP failure. Several paths here are also declared
 * in TbPassApi and StudentApi2 with other response types or call styles.
 */
package app.api

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.SuperAndTbPassPlanDetailsResponse
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PassApi {

    @GET("api/v1/pass/purchase-state")
    suspend fun getPassPurchaseState(@Query("pageType") pageType: String): PassPurchaseStateResponse

    @GET("api/v1/plan-details")
    suspend fun getPlanDetails(@Query("goalId") goalId: String,
                               @Query("productId") productId: String,
                               @Query("productType") productType: String): SuperAndTbPassPlanDetailsResponse

    /**
     * TbPassApi.getPassPageResponse reads the same path, but as an Rx Single.
     */
    @GET("api/v1/pass-screen")
    suspend fun getPassPageJSON(@Query("__projection") projection: String = ""): PassesPageResponse

    /**
     * Nullable parameters left at null are dropped from the URL by Retrofit, so isActive,
     * isVisible and screenType are sent only when the caller sets them. TbPassApi.getTbPasses hits
     * the same path with no parameters.
     */
    @GET("api/v2/products/tbpasses")
    suspend fun getAsyncPasses(
            @Query("pIds") pIds: String = "",
            @Query("sendRecommended") sendRecommended: Boolean = false,
            @Query("includeCoupon") includeCoupon: Boolean = false,
            @Query("__projection") projection: String = "",
            @Query("isActive") isActive: Boolean? = null,
            @Query("isVisible") isVisible: Boolean? = null,
            @Query("screenType") screenType: String? = null
    ): EventGsonTBPasses

    /**
     * The same lead path is posted by StudentApi2.postLead and postSkillLead, and all three parse
     * the reply as Enroll.
     */
    @POST("api/v1/leads")
    suspend fun postLeadForGoal(@Body postLeadBody: PostLeadBody): Enroll

}
