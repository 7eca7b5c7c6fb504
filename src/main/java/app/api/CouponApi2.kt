/*
 * Declares Retrofit endpoints that check a coupon code for one item and list a student's coupons
 * for given product ids. Each method is a suspend call that returns the parsed body, so it runs
 * inside a coroutine, and a failed request is thrown as an exception.
 */
package app.api

import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import retrofit2.http.GET
import retrofit2.http.Query

@JvmSuppressWildcards
interface CouponApi2 {

    @GET("api/v2.1/students/coupon")
    suspend fun validateCoupon(
        @Query("coupon") coupon: String,
        @Query("client") isClient: String,
        @Query("for") productPrice: String,
        @Query("itemType") itemType: String,
        @Query("itemId") itemId: String
    ): CouponCodeResponse

    @GET("api/v2/student-coupons")
    suspend fun getStudentCoupons(
        @Query("prodIds") prodId: String,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("showAllResults") showAllResults: Boolean = false
    ): DraveToResponse

    /**
     * Uses the same path as getStudentCoupons and adds goalId and sendRenewalCoupon, which are
     * sent with their defaults when the caller omits them.
     */
    @GET("api/v2/student-coupons")
    suspend fun getStudentCouponsByGoalId(
        @Query("prodIds") prodId: String,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("showAllResults") showAllResults: Boolean = false,
        @Query("goalId") goalId: String = "",
        @Query("sendRenewalCoupon") sendRenewalCoupon: Boolean = false,
    ): DraveToResponse
}
