/*
 * Builds request parameters for payment-related backend calls and hands them to
 * BasePaymentService, returning RxJava Singles or, for the suspend methods, plain results fetched
 * under ioDispatcher. Most purchase methods fill a HashMap of query parameters (product or test
 * ids, coupon, ismobile, pg, plus IP and advertising id read from AppPrefs) and funnel it into
 * initiatePayment, which calls logPayment. Group-pass purchases, and coin purchases that carry a
 * JSON body, instead send a request body through sendPaymentLog. Pass and enrolment lookups are
 * delegated to TbPassRepo and CourseRepo, both built from the constructor's Resources, and student
 * and pass-expiry data are written to AppPrefs off the calling thread.
 */
package com.dornerio.tbapp.payment

import android.content.res.Resources
import android.text.TextUtils
import com.razorpay.PaymentData
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.events.EventGenerateOtpResponse
import com.dornerio.tbapp.models.events.EventGetEcardDetails
import com.dornerio.tbapp.models.events.EventGsonPaymentExtendValidity
import com.dornerio.tbapp.models.events.EventGsonPaymentRazorpay
import com.dornerio.tbapp.models.events.EventGsonPaymentResponse
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.events.EventPaytmResponse
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.payment.events.InitiatePaymentRequestBody
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tbpass.GroupPass
import com.dornerio.tbapp.models.testbookSelect.response.EmptyResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.TbPassRepo
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.prefs.AppPrefs
import app.payment.remote.BasePaymentService
import io.reactivex.Single
import java.util.HashMap

class BasePaymentRepository(resources: Resources) : BaseRepository() {

    /**
     * Service proxy created once per repository instance from retrofit; every network method below
     * goes through it or through the two helper repositories.
     */
    private var service: BasePaymentService = retrofit.create(BasePaymentService::class.java)

    /**
     * Both helpers share the Resources passed to the constructor; getEnrollment and getTBPass only
     * delegate to them.
     */
    private val courseRepository = CourseRepo(resources)
    private var passRepository = TbPassRepo(resources)

    /**
     * Sends the coupon as the single query parameter "code" and returns getEcards' Single
     * unchanged.
     */
    fun fetchEcardDetails(coupon: String): Single<EventGetEcardDetails> {
        val queryMap = HashMap<String, String>().apply {
            put("code", coupon)
        }
        return service.getEcards(queryMap)
    }

    /**
     * Shared funnel for the query-only purchase methods: the map goes to logPayment as-is, so each
     * caller decides every key, including pg and the IP key name.
     */
    fun initiatePayment(params: HashMap<String, String>): Single<EventGsonPaymentResponse> = service.logPayment(params)

    /**
     * Unlike the other purchases, adds no coupon, IP or gaId entries; the purchase details go as
     * the body, taken verbatim from groupPurchaseInfo.toString() and labelled as JSON.
     */
    fun purchaseGroupPass(groupPass: GroupPass): Single<EventGsonPaymentResponse> {
        val queryParams = HashMap<String, String>().apply {
            put("products", groupPass.id)
            put("ismobile", "true")
            put("pg", PG_TYPE_DEFAULT)
        }

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), groupPass.groupPurchaseInfo.toString())
        return service.sendPaymentLog(queryParams, body)
    }

    fun purchaseProduct(productId: String, coupon: String?): Single<EventGsonPaymentResponse> {
        val queryParams = HashMap<String, String>().apply {
            put("products", productId)
            put("ismobile", "true")
            // A null coupon is sent as an empty value rather than left out, so the "coupon" key is
            // always present.
            put("coupon", coupon ?: "")
            put("pg", PG_TYPE_DEFAULT)
            // Uses the key "ip_address", while purchaseTest, purchaseBook, purchaseEcards and
            // purchaseWithCoins use IP_ADDRESS_KEY, which is "ip".
            put("ip_address", AppPrefs.getIpAddress())
            put("gaId", AppPrefs.getAaid())
        }
        return initiatePayment(queryParams)
    }

    /**
     * Same parameters as purchaseProduct plus itemId and itemType, sent through the same
     * initiatePayment path.
     */
    fun purchaseProductItem(productId: String, coupon: String?, itemId: String, itemType: String): Single<EventGsonPaymentResponse> {
        val queryParams = HashMap<String, String>().apply {
            put("products", productId)
            put("ismobile", "true")
            put("coupon", coupon ?: "")
            put("pg", PG_TYPE_DEFAULT)
            put("ip_address", AppPrefs.getIpAddress())
            put("itemId", itemId)
            put("itemType", itemType)
            put("gaId", AppPrefs.getAaid())
        }
        return initiatePayment(queryParams)
    }

    fun verifyRazorpayPayment(data: PaymentData?): Single<EventGsonPaymentRazorpay> {
        // With null data all three fields become empty strings, so the verify call is still made
        // instead of throwing.
        val signature = if (data == null) "" else data.signature
        val orderId = if (data == null) "" else data.orderId
        val paymentId = if (data == null) "" else data.paymentId
        // The first argument is the literal "true", passed positionally ahead of signature,
        // orderId and paymentId.
        return service.verifyRazorpayPayment(
            "true",
            signature,
            orderId,
            paymentId
        )
    }

    /**
     * Builds a one-entry map with client=android and hands it to extendValidity through let.
     */
    fun getPaymentExtendValidity(): Single<EventGsonPaymentExtendValidity> {
        return HashMap<String, String>().apply {
            put("client", "android")
        }.let { paymentExtendQueryParams ->
            service.extendValidity(paymentExtendQueryParams)
        }
    }

    /**
     * Sends the number as "mobile" with no formatting or validation here; verifyOtp later sends
     * only the code.
     */
    fun generateOtp(phoneNo: String): Single<EventGenerateOtpResponse> {
        val generateOtpParam = HashMap<String, String>()
        generateOtpParam["mobile"] = phoneNo
        return service.generateOtp(generateOtpParam)
    }

    fun getTBPass(): Single<EventGsonTBPass> {
        return passRepository.fetchTbPass()
    }

    /**
     * Suspends the caller while getStudent runs under ioDispatcher and returns its value directly,
     * unlike the Single-returning methods.
     */
    suspend fun getStudentData(): EventGsonStudent {
        return withContext(ioDispatcher) {
            service.getStudent()
        }
    }

    suspend fun getStudentPassData(): UserPassDetailsData {
        return withContext(ioDispatcher) {
            service.getPassDetails()
        }
    }

    fun getEnrollment(courseId: String): Single<Enroll> {
        return courseRepository.enrollCourse(courseId)
    }

    /**
     * Returns Single<Any>, so callers receive registerModule's result with no typed response
     * model.
     */
    fun submitPaymentParams(params: HashMap<String, String>): Single<Any> {
        return service.registerModule(params)
    }

    /**
     * Sends the id under "tests" rather than "products" and sets no pg or coupon entry, unlike the
     * product purchases.
     */
    fun purchaseTest(testId: String): Single<EventGsonPaymentResponse> {
        val queryParams = HashMap<String, String>().apply {
            put("ismobile", "true")
            put("tests", testId)
            put(IP_ADDRESS_KEY, AppPrefs.getIpAddress())
            put("gaId", AppPrefs.getAaid())
        }
        return initiatePayment(queryParams)
    }

    /**
     * Posts the typed body to the service's initiatePayment endpoint; this is a different call
     * from this class's initiatePayment, which goes to logPayment.
     */
    suspend fun sendInitiatePaymentEvent(body: InitiatePaymentRequestBody): EmptyResponse {
        return withContext(ioDispatcher) {
            service.initiatePayment(body)
        }
    }

    /**
     * The AppPrefs write is moved onto ioDispatcher so a main-thread caller does not run it
     * inline.
     */
    suspend fun setStudentDataInSharedPrefs(student: Student) {
        withContext(ioDispatcher) {
            AppPrefs.saveStudent(student)
        }
    }

    suspend fun setTBPassMetaInSharedPrefs(meta: Student.TBPassMeta) {
        withContext(ioDispatcher) {
            AppPrefs.saveGlobalPassExpiry(meta)
        }
    }

    /**
     * Here the coupon is non-null and always sent as given, alongside courseId and bookId.
     */
    fun purchaseBook(coupon: String, courseId: String, bookId: String): Single<EventGsonPaymentResponse> {
        val queryParams = HashMap<String, String>().apply {
            put("coupon", coupon)
            put("courseId", courseId)
            put("bookId", bookId)
            put("ismobile", "true")
            put("pg", PG_TYPE_DEFAULT)
            put(IP_ADDRESS_KEY, AppPrefs.getIpAddress())
            put("gaId", AppPrefs.getAaid())
        }
        return initiatePayment(queryParams)
    }

    fun purchaseEcards(coupon: String, productIds: Array<String>): Single<EventGsonPaymentResponse> {
        val queryParams = HashMap<String, String>().apply {
            put("coupon", coupon)
            // All product ids are collapsed into one value by AppUtils.joinWithComma.
            put("ecardProducts", AppUtils.joinWithComma(productIds))
            put("ismobile", "true")
            put("pg", PG_TYPE_DEFAULT)
            put(IP_ADDRESS_KEY, AppPrefs.getIpAddress())
            put("gaId", AppPrefs.getAaid())
        }
        return initiatePayment(queryParams)
    }

    /**
     * liveTestId, coupon and tests are only added when non-null, so a missing key differs from an
     * empty value. Example: coins = 50, products = ["p1","p2"], tests = null gives coins=50,
     * products=p1,p2 and no tests key.
     */
    fun purchaseWithCoins(liveTestId: String?, coupon: String?, coins: Int, products: Array<String>, tests: Array<String>?, transaction: String, jsonBody: String?): Single<EventGsonPaymentResponse> {
        val queryParams = HashMap<String, String>().apply {
            if (coupon != null)
                put("coupon", coupon)
            if (liveTestId != null)
                put("livetestid", liveTestId)
            put("coins", "$coins")
            put("txnId", transaction)
            put("products", TextUtils.join(",", products))
            if (tests != null)
                put("tests", TextUtils.join(",", tests))
            put("ismobile", "true")
            // Only this purchase uses PG_TYPE_ALT; the other product purchases use
            // PG_TYPE_DEFAULT, and purchaseTest sets no pg.
            put("pg", PG_TYPE_ALT)
        }

        // A JSON body goes in the request body; otherwise the IP and advertising id are added to the query
        return if (!jsonBody.isNullOrEmpty()) {
            postPayment(queryParams, RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonBody))
        } else {
            // queryParams is mutated in place, so the IP and gaId entries exist only on this
            // branch and never accompany a JSON body.
            queryParams.apply {
                put(IP_ADDRESS_KEY, AppPrefs.getIpAddress())
                put("gaId", AppPrefs.getAaid())
            }.let {
                initiatePayment(it)
            }
        }
    }

    fun verifyOtp(otp: String): Single<EventPaytmResponse> {
        val queryParams = HashMap<String, String>().apply {
            put("otp", otp)
        }
        return service.validateOtp(queryParams)
    }

    /**
     * Used only by purchaseWithCoins for its JSON-body case; it shares sendPaymentLog with
     * purchaseGroupPass.
     */
    private fun postPayment(map: HashMap<String, String>, body: RequestBody): Single<EventGsonPaymentResponse> = service.sendPaymentLog(map, body)

    companion object {
        private const val PG_TYPE_DEFAULT = "0"
        private const val PG_TYPE_ALT = "2"
        private const val IP_ADDRESS_KEY = "ip"
    }
}
