/*
 * Declares one Retrofit GET that checks a coupon code against a client and an item, and returns
 * the server's answer as an RxJava Single.
 */
package app.api

import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface CouponApi {

    /**
     * The Single is cold, so no request goes out until it is subscribed.
     */
    @GET("api/v2.1/students/coupon")
    fun getCouponResponse(
        @Query("coupon") couponCode: String,
        @Query("client") clientId: String,
        @Query("for") objectType: String,
        @Query("itemType") itemType: String,
        @Query("itemId") itemId: String,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("showAllResults") showResultData: Boolean = false
    ): Single<CouponCodeResponse>

}
