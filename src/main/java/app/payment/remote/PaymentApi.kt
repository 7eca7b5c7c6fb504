/*
 * Declares Retrofit endpoints for student data, payment logging, e-cards, OTP, validity extension,
 * BNPL eligibility and Razorpay checks, with paths resolved against the Retrofit base URL. Calls
 * returning Single send the request only when subscribed, so the caller chooses threads and
 * disposal. Suspend calls run when called from a coroutine and throw on a failed response. Map
 * arguments become query parameters, one per entry.
 */
package app.payment.remote

import com.dornerio.tbapp.models.bnpl.BNPLEligibilityResponse
import com.dornerio.tbapp.models.events.EventGenerateOtpResponse
import com.dornerio.tbapp.models.events.EventGetEcardDetails
import com.dornerio.tbapp.models.events.EventGsonPaymentExtendValidity
import com.dornerio.tbapp.models.events.EventGsonPaymentRazorpay
import com.dornerio.tbapp.models.events.EventGsonPaymentResponse
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventPaytmResponse
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.payment.events.InitiatePaymentRequestBody
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.response.EmptyResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface PaymentApi {
    /**
     * Shares its path with logPayment, but also sends a raw RequestBody whose content type comes
     * from that body.
     */
    @POST("api/v2/payment/log")
    fun sendPaymentLog(
        @QueryMap paramsMap: Map<String, String>,
        @Body paymentGsonData: RequestBody
    ): Single<EventGsonPaymentResponse>

    /**
     * Same path as getStudentProjection, but without a __projection parameter.
     */
    @GET("api/v2/students/me")
    suspend fun getStudent(): EventGsonStudent

    @GET("api/v2/students/me/pass-details")
    suspend fun getPassDetails(): UserPassDetailsData

    /**
     * The map is serialized as the request body by the Retrofit converter, not sent as query
     * parameters.
     */
    @POST("api/v2/students/module-register")
    fun registerModule(@Body subjectParams: HashMap<String, String>): Single<Any>

    @GET("api/v2/ecards")
    fun getEcards(@QueryMap paramsMap: Map<String, String>): Single<EventGetEcardDetails>

    /**
     * generateOtp and validateOtp both POST with only query parameters, so the request body is
     * empty.
     */
    @POST("api/v2/students/me/paytm/generateotp")
    fun generateOtp(@QueryMap paramsMap: Map<String, String>): Single<EventGenerateOtpResponse>

    @POST("api/v2/students/me/paytm/validateotp")
    fun validateOtp(@QueryMap paramsMap: Map<String, String>): Single<EventPaytmResponse>

    @POST("api/v2/payment/subscription/validity")
    fun extendValidity(@QueryMap paramsMap: Map<String, String>): Single<EventGsonPaymentExtendValidity>

    /**
     * All three values are sent as query parameters, and the Boolean is written as true or false.
     */
    @GET("api/v2/payment/bnpl-eligibility")
    suspend fun checkBnplEligibility(@Query("partner")
                                    partner : String,
                                    @Query("fingerprint")
                                    fingerprint: String,
                                    @Query("forceEligibilityCheck")
                                    forceEligibilityCheck: Boolean): BaseResponse<BNPLEligibilityResponse>

    /**
     * Each argument becomes a query parameter under the given name, so the signature, order id and
     * payment id travel in the URL, not in a body.
     */
    @POST("api/v2/payment/razorpay")
    fun verifyRazorpayPayment(
        @Query("ismobile") isMobile: String,
        @Query("razorpay_signature") razorPaySign: String,
        @Query("razorpay_order_id") razorPayOrderId: String,
        @Query("razorpay_payment_id") razorPayId: String
    ): Single<EventGsonPaymentRazorpay>

    @GET("api/v2/students/me")
    suspend fun getStudentProjection(@Query("__projection") projection: String): EventGsonStudent

    /**
     * Posts to the same log endpoint as sendPaymentLog, but with query parameters only.
     */
    @POST("api/v2/payment/log")
    fun logPayment(@QueryMap paramsMap: Map<String, String>): Single<EventGsonPaymentResponse>

    /**
     * Api call to inform server that a payment is being initiated.
     */
    @POST("api/v1/initiate-payment")
    suspend fun initiatePayment(
        @Body paymentInitialisationData: InitiatePaymentRequestBody
    ): EmptyResponse

}
