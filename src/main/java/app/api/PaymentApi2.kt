/*
 * Declares suspend Retrofit calls for checkout: card metadata, UPI validation, partner and
 * instalment options, Juspay auth and status reporting, order logging, EMI creation and lead
 * capture. Most calls send their data as query parameters. Only createEmi and postLead send a JSON
 * body.
 */
package app.api

import com.dornerio.tbapp.models.velviRa.EMIRequestBody
import com.dornerio.tbapp.models.payment.FreeProductOrderResponse
import com.dornerio.tbapp.models.payment.PaymentPartnerInfoResponse
import com.dornerio.tbapp.models.payment.PaymentStatusResponse
import com.dornerio.tbapp.models.payment.ProductOrderResponse
import com.dornerio.tbapp.models.payment.ValidateUPIResponse
import com.dornerio.tbapp.models.payment.instalment.EMICreateResponse
import com.dornerio.tbapp.models.payment.juspay.CardMetaResponse
import com.dornerio.tbapp.models.payment.juspay.JusPayAuthResponse
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import query.JuspayCustomerQuery
import query.PaymentMethodsQuery
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi2 {
    /**
     * Looks up card metadata by code. The caller must always supply projection.
     */
    @GET("api/v1/payment/card-details")
    suspend fun getCardDetails(
        @Query("code")
        code: String,
        @Query("__projection")
        projection: String
    ): CardMetaResponse

    /**
     * Posts to the same path as logProductOrder but sends only the basic order fields, with no
     * card, EMI or projection parameters. The reply is decoded as FreeProductOrderResponse.
     */
    @POST("api/v2/payment/log")
    suspend fun logFreeProductOrder(
        @Query("products") productIds: String,
        @Query("itemType") itemType: String,
        @Query("coupon") coupon: String,
        @Query("pg") pg: String,
        @Query("ip") ip: String,
        @Query("gaId") gaId: String,
        @Query("ismobile") ismobile: Boolean,
    ): FreeProductOrderResponse

    /**
     * Its path starts with a slash, so it resolves from the host root rather than under the base
     * URL path.
     */
    @GET("/api/v1/payment/upi-validate")
    suspend fun getUpiValidation(
        @Query("vpa") vpa: String,
        @Query("__projection") __projection: String,
    ): ValidateUPIResponse



    /**
     * The projection defaults to PaymentMethodsQuery.query(), so callers that omit it all
     * request the same fields.
     */
    @GET("api/v1/payment/partner-info")
    suspend fun getPartnerInfo(
        @Query("code") code: String,
        @Query("productId") productId: String,
        @Query("cost") cost: String,
        @Query("productType") productType: String,
        @Query("payMode") payMode: String,
        @Query("partners") partners: String,
        @Query("__projection") projection: String = PaymentMethodsQuery.query()
    ): PaymentPartnerInfoResponse

    /**
     * Takes only a projection, which defaults to JuspayCustomerQuery.query().
     */
    @GET("api/v1/students/juspay-auth")
    suspend fun getJusPayAuthDetails(
        @Query("__projection") projection: String = JuspayCustomerQuery.query()
    ): JusPayAuthResponse

    /**
     * Reports a payment result, pairing the app's order_id with the juspay_order_id and its
     * status, all as query parameters.
     */
    @POST("api/v2/payment/juspay")
    suspend fun postJusPayPaymentStatus(
        @Query("order_id") orderId: String,
        @Query("juspay_order_id") juspayOrderId: String,
        @Query("status") status: String,
        @Query("__projection") projection: String,
    ): PaymentStatusResponse

    /**
     * Carries every logFreeProductOrder field plus the ppid, card type, bank and brand,
     * paymentsEmi and a required projection, and returns ProductOrderResponse. The caller must
     * fill every one of them.
     */
    @POST("api/v2/payment/log")
    suspend fun logProductOrder(

        @Query("products") productIds: String,
        @Query("itemType") itemType: String,
        @Query("coupon") coupon: String,
        @Query("pg") pg: String,
        @Query("ip") ip: String,
        @Query("gaId") gaId: String,
        @Query("ismobile") ismobile: Boolean,
        @Query("ppid") ppid: String,
        @Query("ppCardType") ppCardType: String,
        @Query("ppCardBank") ppCardBank: String,
        @Query("ppCardBrand") ppCardBrand: String,
        @Query("paymentsEmi") paymentsEmi: String,
        @Query("__projection") __projection: String
    ): ProductOrderResponse


    /**
     * Sends EMIRequestBody as the serialized request body.
     */
    @POST("api/v1/emi")
    suspend fun createEmi(@Body emiRequestBody: EMIRequestBody): EMICreateResponse



    /**
     * Posts PostLeadBody and decodes the reply as Enroll.
     */
    @POST("api/v1/leads")
    suspend fun postLead(@Body postLead: PostLeadBody): Enroll

}
