/*
 * Runs each payment call on BaseRepository's IO dispatcher and returns its result. BNPL
 * eligibility comes from the local database DAO. Order, status, card, UPI, EMI and partner
 * requests go through a lazily created PaymentApi2 Retrofit service. JSON arrays of wallets and
 * UPI apps become maps keyed by id. Several requests also send a field-selection JSON string from
 * the internal helpers at the bottom, and the order calls add device values read from AppPrefs.
 */
package app.payment.repo

import app.api.PaymentApi2
import app.api.StudentApi2
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.bnpl.BNPLEligibility
import com.dornerio.tbapp.models.velviRa.EMIRequestBody
import com.dornerio.tbapp.models.payment.ProductOrderResponse
import com.dornerio.tbapp.models.payment.upi.AvailableUPIApp
import com.dornerio.tbapp.models.payment.wallet.WalletStatus
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.prefs.AppPrefs

class AllPaymentsRepo : BaseRepository() {
    /**
     * The DAO and both Retrofit services are lazy, so AppDatabase.getInstance and getRetrofit run
     * on the first use of each, and later calls reuse that same instance.
     */
    internal val dao by lazy { AppDatabase.getInstance().getVideoDao() }
    internal val service by lazy {
        getRetrofit().create(PaymentApi2::class.java)
    }
    internal val leadService by lazy {
        getRetrofit().create(StudentApi2::class.java)
    }


    /**
     * Runs the DAO lookup on the IO dispatcher and passes its nullable result straight through, so
     * callers must handle null.
     */
    suspend fun getBNPLEligibility(userId: String) : BNPLEligibility? {
        return withContext(getIoDispatcher()) {
            val eligibilityDao = dao
            eligibilityDao.getEligibility(userId)
        }
    }

    suspend fun createProductOrder(
        productId: String,
        productType: String,
        couponCode: String,
        productCategory: String,
        flow: String,
        paymentMethod: String,
        from: String,
        productIds: ArrayList<String>
    ): ProductOrderResponse {
        // Joined before switching dispatchers: ["a","b"] becomes "a,b", and an empty list becomes
        // an empty string.
        val joinedProductIds = productIds.joinToString(separator = ",")
        return withContext(getIoDispatcher()) {
            // Arguments are positional, so their order must match logProductOrder. The "7" literal
            // and true are sent unchanged on every call, and the last argument limits the response
            // fields.
            service.logProductOrder(
                productId,
                productType,
                couponCode,
                "7",
                AppPrefs.getIpAddress(),
                AppPrefs.getGoogleAdvertisingId(),
                true,
                productCategory,
                flow,
                paymentMethod,
                from,
                joinedProductIds,
                orderFieldsJson()
            )
        }
    }

    suspend fun getJusPayAuthDetails() = withContext(getIoDispatcher()) {
        service.getJusPayAuthDetails()
    }

    suspend fun postPaymentStatus(orderId: String, status: String, paymentGateway: String) = withContext(getIoDispatcher()) {
        service.postJusPayPaymentStatus(orderId, status, paymentGateway, statusFieldsJson())
    }

    /**
     * The parsing runs as the WalletStatusListCoroutine block on the IO dispatcher, and the map
     * that block builds is returned.
     */
    suspend fun parseWalletStatusList(walletsJsonArray: JSONArray): HashMap<String, WalletStatus> =
        withContext(getIoDispatcher(), WalletStatusListCoroutine(walletsJsonArray))

    suspend fun parseAvailableUPIAppList(upiAppsJsonArray: JSONArray) = withContext(getIoDispatcher()) {
        val upiAppsMap = HashMap<String, AvailableUPIApp>()
        val jsonArrayLength = upiAppsJsonArray.length()
        var i = 0
        while (i < jsonArrayLength) {
            // getJSONObject and getString throw JSONException when an element is not an object or
            // a key is missing, which aborts the whole parse. Entries sharing a packageName
            // overwrite each other, so the last one wins.
            val availableApp = upiAppsJsonArray.getJSONObject(i)
            val availableUPIApp =
                AvailableUPIApp(
                    availableApp.getString("packageName"),
                    availableApp.getString("appName")
                )
            upiAppsMap[availableUPIApp.packageName] = availableUPIApp
            i++
        }
        upiAppsMap
    }

    suspend fun postPaymentEvent(orderId: String, paymentStatus: String, signature: String, paymentGateway: String) {
        // The block receives this repository as well as the event values, and its result is
        // discarded, so the function returns Unit.
        withContext(
            getIoDispatcher(),
            PostPartnerLeadCoroutine(paymentGateway, orderId, signature, paymentStatus, this)
        )
    }

    suspend fun createFreeProductOrder(productId: String, couponCode: String, fbp: String) = withContext(getIoDispatcher()) {
        // Sends the same fixed "7" and true as createProductOrder, but no field-selection string.
        service.logFreeProductOrder(
            productId,
            couponCode,
            fbp,
            "7",
            AppPrefs.getIpAddress(),
            AppPrefs.getGoogleAdvertisingId(),
            true
        )
    }

    suspend fun getCardDetails(cardBin: String) = withContext(getIoDispatcher()) {
        service.getCardDetails(cardBin, cardMetaFieldsJson())
    }

    suspend fun createEMIBeforePayment(emiDetails: EMIRequestBody) = withContext(getIoDispatcher()) {
        service.createEmi(emiDetails)
    }

    /**
     * Every argument may be null; a null goes out as an empty value.
     */
    suspend fun getPaymentPartnerInfo(
        orderID: String?,
        orderPayment: String?,
        receipt: String?,
        createdAt: String?,
        orgId: String?,
        eventType: String?
    ) = withContext(getIoDispatcher()) {
        service.getPartnerInfo(
            orderID.orEmpty(),
            orderPayment.orEmpty(),
            receipt.orEmpty(),
            createdAt.orEmpty(),
            orgId.orEmpty(),
            eventType.orEmpty()
        )
    }

    suspend fun validateUPI(vpa: String) = withContext(getIoDispatcher()) {
        service.getUpiValidation(vpa, upiFieldsJson())
    }

    // Field selections sent along with the requests to limit the response payload
    internal fun cardMetaFieldsJson(): String {
        return "{\"bank\":1,\"brand\":1,\"country\":1,\"id\":1,\"type\":1,\"img\":1}"
    }

    internal fun orderFieldsJson(): String {
        // Each key set to 1 selects that field, and the nested juspay object selects only its two
        // client auth token fields.
        return "{\"id\":1,\"order_id\":1,\"customer_id\":1,\"sid\":1,\"currency\":1,\"amount\":1,\"payment_links\":1,\"deep_link\":1,\"juspay\":{\"client_auth_token_expiry\":1,\"client_auth_token\":1},\"error_code\":1}"
    }

    internal fun statusFieldsJson(): String {
        return "{\"status\":1,\"transaction\":1,\"firsttimepaid\":1}"
    }

    internal fun upiFieldsJson(): String {
        return "{\"vpa\":1,\"status\":1,\"customer_name\":1}"
    }

    companion object

}
