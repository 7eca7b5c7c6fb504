/*
 * Declares Retrofit calls for the referral program: fetching the referral card, listing referred
 * users, reminding them, and posting referral data to a caller-supplied URL. The calls mix RxJava
 * Singles and suspend functions.
 */
package app.api

import com.dornerio.tbapp.models.referral.ReferredUserResponse
import com.dornerio.tbapp.models.referral.postEnrollmentInfo.RNERequiredParams
import com.dornerio.tbapp.models.referral.postEnrollmentInfo.response.RNEParamsResponse
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ReferralApi {
    /**
     * RxJava variant of the referral-card request. It sends only the four identifying parameters.
     */
    @GET("api/v2/students/me/referral-card")
    fun getReferralCard(
            @Query("entityId")
            entityId: String,
            @Query("entityType")
            entityType: String,
            @Query("pageType")
            pageType: String,
            @Query("referrerCode")
            referrerCode: String
    ): Single<ReferralCardResponse>

    /**
     * Hits the same path as getReferralCard. It also sends isSkillCourse, branchLink and
     * __projection, and because these have defaults they appear in every request.
     */
    @GET("api/v2/students/me/referral-card")
    suspend fun getReferredCardComponent(
            @Query("entityId")
            entityId: String,
            @Query("entityType")
            entityType: String,
            @Query("pageType")
            pageType: String,
            @Query("referrerCode")
            referrerCode: String,
            @Query("isSkillCourse")
            isSkillCourse: Boolean = false,
            @Query("branchLink")
            branchLink: String = "",
            @Query("__projection")
            __projection: String = ""
    ): ReferralCardResponse

    /**
     * Takes no parameters, so the server must identify the student from the request itself.
     */
    @GET("api/v1/students/me/referrals")
    fun getReferredUsers(): Single<ReferredUserResponse>

    /**
     * referrals is one string, so the caller must join several referrals itself. The raw
     * ResponseBody is returned.
     */
    @POST("api/v1/students/me/referrals/remind")
    fun sendReferralReminder(
            @Query("referrals")
            referrals: String
    ): Single<ResponseBody>

    /**
     * The URL comes from the caller, and RNERequiredParams is sent as the body. ignore_defaults is
     * sent as true unless the caller overrides it.
     */
    @POST
    suspend fun postReferralData(
        @Url url: String,
        @Body rneRequiredParams: RNERequiredParams,
        @Query("ignore_defaults") ignoreDefaults: Boolean = true
    ): RNEParamsResponse
}
