/*
 * Runs in-app purchase flows for several product kinds and reports each stage to observers through
 * LiveData fields. A purchase usually enters at startPayment, which records analytics and then
 * loads and stores the student. It then either parks the item for mobile verification or hands it
 * to initiatePayment, which emits a purchase model for items flagged isJuspayTrans or asks the
 * repository for an order. Order responses with a nonzero Razorpay amount go to paymentResponse,
 * and submitRazorpayPayment verifies the client result before completePayment refreshes the
 * student's pass data. Coupon, coin, OTP, Paytm and test calls subscribe on Rx io threads, deliver
 * on the main thread, and add their disposables to one companion-level container that
 * clearDisposables empties.
 */
package com.dornerio.tbapp.payment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics.BNPLEligibilityCheckAttributes
import app.api2.ResponseCallback
import com.razorpay.PaymentData
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.events.EventGenerateOtpResponse
import com.dornerio.tbapp.models.events.EventGetEcardDetails
import com.dornerio.tbapp.models.events.EventGsonPaymentExtendValidity
import com.dornerio.tbapp.models.events.EventGsonPaymentRazorpay
import com.dornerio.tbapp.models.events.EventGsonPaymentResponse
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventPaytmResponse
import com.dornerio.tbapp.models.misc.PaymentResponse
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.toPurchaseModel
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.payment.events.InitiatePaymentRequestBody
import com.dornerio.tbapp.models.payment.events.PageInfo
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tbpass.GroupPass
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import io.reactivex.disposables.CompositeDisposable
import de.greenrobot.event.EventBus
import app.ui3.Event2
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.prefs.AppPrefs
import app.payment.repo.BnplEligibilityRepo
import io.reactivex.schedulers.Schedulers

/**
 * The repository makes the network and preference calls, except the BNPL eligibility check, which
 * goes through its own lazily built repo. eventManager receives the analytics calls made before
 * checkout and when a paid test starts.
 */
class ClassApi(
    val repository: BasePaymentRepository,
    private val eventManager: PaymentAnalytics,
) : ViewModel() {

    companion object {
        /**
         * Shared by every instance. Each construction replaces it in init, so clearDisposables on
         * any instance clears whichever container the latest construction created.
         */
        lateinit var compositeDisposable: CompositeDisposable
    }

    init {
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Receives the purchase model for goal subscriptions, passes and courses whose isJuspayTrans
     * flag is set; for those, no purchase request is made here.
     */
    val toPurchaseLazy: MutableLiveData<Event2<ToPurchaseModel>> by lazy { MutableLiveData() }

    /**
     * Built on first use, which happens when initiatePayment runs verifyBnplEligibility.
     */
    private val apiService: BnplEligibilityRepo by lazy { BnplEligibilityRepo() }

    val paymentSuccess = MutableLiveData<Any>()
    val paymentReceived = MutableLiveData<Any>()
    /**
     * Set only in two cases: a purchase response carrying razorpayClientParams with a nonzero
     * amount, or a successful group pass response with data.
     */
    val paymentResponse = MutableLiveData<PaymentResponse>()
    /**
     * Holds the item given to startPayment while mobile verification is required, so the payment
     * can be resumed for that same item.
     */
    val pendingStudentAction = MutableLiveData<Any?>()
    val freeTestResponse = MutableLiveData<Any?>()
    val testPaymentResponse = MutableLiveData<Any?>()
    val dataCallbackResponse = MutableLiveData<Any?>()
    val extendValidity = MutableLiveData<Any?>()
    val ecardDetails = MutableLiveData<Any?>()
    val otpResponse = MutableLiveData<Any?>()
    val paytmResponse = MutableLiveData<Any?>()

    val pageLoading = MutableLiveData<Any?>()
    val inlineLoading = MutableLiveData<Any?>()

    val genericError = MutableLiveData<Any?>()
    val mobileVerificationRequired = MutableLiveData<Any?>()

    val paymentCompleted = MutableLiveData<Any?>()
    val paymentFailed = MutableLiveData<Any?>()
    val courseFreeEnrolled = MutableLiveData<Any?>()
    val paymentStatus = MutableLiveData<Any?>()
    val userPassDetails = MutableLiveData<Any?>()
    val tbPass = MutableLiveData<Any?>()
    val bnplEligibility = MutableLiveData<BNPLEligibilityCheckAttributes>()
    val courseResponse = MutableLiveData<CourseResponse?>()
    /**
     * True after a successful enrollment response and false after a failed one.
     */
    val enrollmentInProgress = MutableLiveData<Boolean?>()

    /**
     * Set only after the server verifies a Razorpay payment; the value carries the PaymentResponse
     * that started that payment.
     */
    val razorpayResponse = MutableLiveData<Any?>()

    /**
     * The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun saveTbPassMeta(tbPassMeta: Student.TBPassMeta) {
        viewModelScope.launch {
            repository.setTBPassMetaInSharedPrefs(tbPassMeta)
        }
    }

    /**
     * The argument picks the flag: true posts true to pageLoading, and false posts true to
     * inlineLoading.
     */
    fun setLoading(isPageLoading: Boolean) {
        if (isPageLoading) {
            pageLoading.value = true
        } else {
            inlineLoading.value = true
        }
    }

    fun publishPaymentFailed() {
        paymentFailed.value = true
    }

    fun publishMobileVerificationRequired() {
        mobileVerificationRequired.value = true
    }

    fun publishGenericError() {
        genericError.value = true
    }

    /**
     * The pass data fetch is only launched here, so paymentCompleted is set first and
     * userPassDetails arrives later.
     */
    fun completePayment() {
        fetchUserDetailsAfterSuccess()
        paymentCompleted.value = true
    }

    /**
     * Any exception while reading pass data is printed and reported as a failed payment.
     */
    private fun fetchUserDetailsAfterSuccess() {
        viewModelScope.launch {
            try {
                userPassDetails.value = repository.getStudentPassData()
            } catch (e: Exception) {
                e.printStackTrace()
                publishPaymentFailed()
            }
        }
    }

    /**
     * A null result leaves bnplEligibility unchanged, and errors are only printed, so checkout
     * never waits on or fails because of this check.
     */
    private fun verifyBnplEligibility() {
        viewModelScope.launch {
            try {
                apiService.getAndStoreUserBNPLEligibility()?.let {
                    bnplEligibility.value = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches the student before any payment starts. A thrown exception reports paymentFailed, and
     * a null response is ignored in onStudentResponse.
     */
    private fun verifyStudentAndStartPayment(dataResponse: Any) {
        viewModelScope.launch {
            try {
                onStudentResponse(repository.getStudentData(), dataResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                publishPaymentFailed()
            }
        }
    }

    /**
     * The order of checks decides the route. A non-empty mobileVerified goes straight to payment.
     * Otherwise the remote OTP switch decides between asking for verification and paying. An
     * unsuccessful response publishes genericError, and a null one does nothing.
     */
    private fun onStudentResponse(eventGsonStudent: EventGsonStudent?, dataResponse: Any) {
        eventGsonStudent?.let {
            if (it.success) {
                // The server token and its remaining seconds from AppPrefs are copied into the
                // student before it is stored and broadcast, so both carry the current token.
                it.data.tbToken = AppPrefs.getServerToken()
                it.data.tokenExpiry = AppPrefs.getTokenSecondsRemaining()
                // Saved in its own coroutine, so the EventBus post and payment start below do not
                // wait for the write.
                viewModelScope.launch {
                    repository.setStudentDataInSharedPrefs(it.data)
                }
                EventBus.getDefault().post(eventGsonStudent)
                // Example: mobileVerified "true" is saved to AppPrefs and payment starts at once.
                // An empty or null value falls through to the OTP check.
                if (!TextUtils.isEmpty(eventGsonStudent.data.mobileVerified)) {
                    AppPrefs.saveMobileVerified(eventGsonStudent.data.mobileVerified)
                    initiatePayment(dataResponse)
                    return
                }

                if (AppRemoteConfig.getInstance().isOtpVerificationOn) {
                    publishMobileVerificationRequired()
                    // Set after the verification flag, so an observer of
                    // mobileVerificationRequired may read pendingStudentAction only once this line
                    // has run.
                    pendingStudentAction.value = dataResponse
                } else {
                    initiatePayment(dataResponse)
                }
            } else {
                publishGenericError()
            }
        }
    }

    fun fetchEcardDetails(coupon: String) {
        setLoading(true)
        // Same pattern as the other repository calls: the request runs on an io thread, results
        // are delivered on the main thread so LiveData.value can be set, and the disposable goes
        // into the shared container. A null Single skips the whole chain.
        repository.fetchEcardDetails(coupon)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGetEcardDetailsDetails ->
                setLoading(false)
                publishEcardDetails(eventGetEcardDetailsDetails)
            }, { throwable ->
                setLoading(false)
                publishEcardError(throwable)
            }
            )?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishEcardError(throwable: Throwable?) {
        // Falls back to "Incorrect Coupon Code" when the throwable is null or its message is null
        // or empty, so ecardDetails always gets an unsuccessful event with a message.
        val message =
            if (throwable != null && !TextUtils.isEmpty(throwable.message)) throwable.message else "Incorrect Coupon Code"
        val eventGetEcardDetails = EventGetEcardDetails(false, message, null)
        ecardDetails.value = eventGetEcardDetails
    }

    private fun publishEcardDetails(eventGetEcardDetailsDetails: EventGetEcardDetails?) {
        // A null success value is dropped, so observers get nothing for it.
        eventGetEcardDetailsDetails?.run {
            ecardDetails.value = eventGetEcardDetailsDetails
        }
    }

    fun applyBookCoupon(coupon: String, courseId: String, bookId: String) {
        setLoading(true)
        // A successful book coupon response is posted to paymentSuccess, while a failure publishes
        // genericError.
        repository.purchaseBook(coupon, courseId, bookId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                publishPaymentResult(eventGsonPaymentResponse)
            }, {
                setLoading(false)
                publishGenericError()
            }
            )?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishPaymentResult(eventGsonPaymentResponse: EventGsonPaymentResponse?) {
        eventGsonPaymentResponse?.run {
            paymentSuccess.value = eventGsonPaymentResponse
        }
    }

    fun applyProductsCoupon(coupon: String, products: Array<String>) {
        setLoading(true)
        // Results go to paymentReceived rather than paymentSuccess, so observers can tell an
        // e-card coupon purchase from a book coupon purchase.
        repository.purchaseEcards(coupon, products)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                publishPaymentReceived(eventGsonPaymentResponse)
            }, {
                setLoading(false)
                publishGenericError()
            }
            )?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishPaymentReceived(eventGsonPaymentResponse: EventGsonPaymentResponse?) {
        eventGsonPaymentResponse?.run {
            paymentReceived.value = (eventGsonPaymentResponse)
        }
    }

    fun submitTransaction(
        couponCode: String?,
        transactionBookId: String?,
        typeId: Int,
        products: Array<String>,
        ecardItems: Array<String>?,
        transaction: String,
        title: String?,
    ) {
        // Posts the coin purchase result to freeTestResponse and, on success, also completes the
        // payment.
        setLoading(true)
        repository.purchaseWithCoins(
            couponCode,
            transactionBookId,
            typeId,
            products,
            ecardItems,
            transaction,
            title
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                publishFreeTestResponse(eventGsonPaymentResponse, ecardItems)
            }, {
                setLoading(false)
                publishGenericError()
            }
            )?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishFreeTestResponse(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        ecardItems: Array<String>?,
    ) {
        eventGsonPaymentResponse?.run {
            // For a free result, the e-card items are attached as freeTestIds before observers see
            // the response.
            if (data != null && data.isFree) {
                data.freeTestIds = ecardItems
            }
            freeTestResponse.value = (eventGsonPaymentResponse)
            // Runs after freeTestResponse is posted, so observers get the response before
            // paymentCompleted.
            if (eventGsonPaymentResponse.success) {
                completePayment()
            }
        }
    }

    fun verifyPaytmOtp(otp: String) {
        setLoading(true)
        repository.verifyOtp(otp)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ eventPaytmResponse ->
                setLoading(false)
                publishPaytmResponse(eventPaytmResponse)
            }, { throwable ->
                setLoading(false)
                // Only an error whose localized message equals "HTTP 400 " exactly, trailing space
                // included, becomes an unsuccessful Paytm response; every other error becomes
                // genericError.
                if (throwable.localizedMessage == "HTTP 400 ") {

                    publishPaytmError(false)
                } else {
                    publishGenericError()
                }
            })?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishPaytmResponse(eventPaytmResponse: EventPaytmResponse?) {
        eventPaytmResponse?.run {
            paytmResponse.value = (eventPaytmResponse)
        }
    }

    private fun publishPaytmError(success: Boolean) {
        // Builds a fresh response with only success set, so observers of paytmResponse get the
        // same type on success and on rejection.
        val eventPaytmResponse = EventPaytmResponse()
        eventPaytmResponse.success = success
        paytmResponse.value = (eventPaytmResponse)
    }

    fun submitRazorpayPayment(paymentResponse: PaymentResponse, paymentData: PaymentData?) {
        // A null paymentData makes no request and does not change any loading flag.
        paymentData?.run {
            setLoading(true)
            repository.verifyRazorpayPayment(paymentData)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ eventGsonPaymentRazorpay ->
                    setLoading(false)
                    onRazorpayResponse(paymentResponse, eventGsonPaymentRazorpay)
                }, {
                    setLoading(false)
                    publishGenericError()
                })?.let {
                    compositeDisposable.add(it)
                }
        }
    }

    private fun onRazorpayResponse(
        paymentResponse: PaymentResponse?,
        eventGsonPaymentRazorpay: EventGsonPaymentRazorpay?,
    ) {
        eventGsonPaymentRazorpay?.run {
            if (eventGsonPaymentRazorpay.success) {
                // The original order response is attached before posting, so razorpayResponse
                // observers can see both the order and its verification.
                eventGsonPaymentRazorpay.paymentResponse = paymentResponse
                razorpayResponse.setValue(eventGsonPaymentRazorpay)
                completePayment()
            } else {
                publishGenericError()
            }
        }
    }

    /**
     * Clears the shared companion container, which stops in-flight calls added by any instance
     * using it.
     */
    fun clearDisposables() {
        compositeDisposable.clear()
    }

    fun markCourseFree() {
        courseFreeEnrolled.value = true
    }

    /**
     * On success the extended validity response goes to extendValidity; on failure genericError is
     * published.
     */
    fun extendValidity() {
        setLoading(true)
        repository.getPaymentExtendValidity()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentExtendValidity ->
                setLoading(false)
                publishExtendValidity(eventGsonPaymentExtendValidity)
            }, {
                setLoading(false)
                publishGenericError()
            })?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishExtendValidity(eventGsonPaymentExtendValidity: EventGsonPaymentExtendValidity?) {
        eventGsonPaymentExtendValidity?.run {
            extendValidity.value = (eventGsonPaymentExtendValidity)
        }
    }

    /**
     * Posts the server's response to otpResponse whatever its success flag; only a failed request
     * publishes genericError.
     */
    fun generateOtp(phoneNo: String) {
        setLoading(true)
        repository.generateOtp(phoneNo)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGenerateOtpResponse ->
                setLoading(false)
                publishOtpResponse(eventGenerateOtpResponse)
            }, {
                setLoading(false)
                publishGenericError()
            })?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishOtpResponse(eventGenerateOtpResponse: EventGenerateOtpResponse?) {
        eventGenerateOtpResponse?.run {
            otpResponse.value = (eventGenerateOtpResponse)
        }
    }

    fun fetchTbPass() {
        // The empty error handler swallows failures, leaving tbPass unchanged.
        repository.getTBPass().subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ tbPass ->
                this.tbPass.value = tbPass
            }) { }
    }

    fun enrollCourse(courseId: String) {
        // Success sets enrollmentInProgress true and failure sets it false; the enrollment body
        // itself is not read.
        repository.getEnrollment(courseId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ enroll ->
                showEnrollmentLoading()
            }) {
                hideEnrollmentLoading()
            }
            ?.let { compositeDisposable.add(it) }
    }

    private fun showEnrollmentLoading() {
        enrollmentInProgress.value = true
    }

    private fun hideEnrollmentLoading() {
        enrollmentInProgress.value = (false)
    }

    fun fetchTestData(
        testId: String,
        dataCallback: ResponseCallback<EventGsonPaymentResponse>,
    ) {
        // Posts the result to dataCallbackResponse and also reports it through the supplied
        // callback.
        setLoading(true)
        repository.purchaseTest(testId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                handleDataCallbackResponse(eventGsonPaymentResponse, testId, dataCallback)
            }, {
                setLoading(false)
                publishGenericError()
            }
            )?.let {
                compositeDisposable.add(it)
            }
    }

    private fun handleDataCallbackResponse(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        testId: String,
        callback: ResponseCallback<EventGsonPaymentResponse>,
    ) {
        eventGsonPaymentResponse?.run {
            // A free result gets the single testId as its freeTestIds, for example "t1" becomes
            // arrayOf("t1").
            if (data != null && data.isFree) {
                data.freeTestIds = arrayOf(testId)
            }
            if (eventGsonPaymentResponse.success) {
                callback.onSuccess(eventGsonPaymentResponse)
            } else {
                // An unsuccessful response reports code 0 with "/payment/log" to the callback;
                // dataCallbackResponse is still set afterwards.
                callback.onError(0, "/payment/log")
            }
            dataCallbackResponse.value = eventGsonPaymentResponse
        }
    }

    fun attemptTest(test: Test, testId: Array<String>) {
        setLoading(true)
        repository.purchaseTest(test.id)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                publishTestPayment(eventGsonPaymentResponse, test, testId)
            }, {
                setLoading(false)
                publishGenericError()
            }
            )?.let {
                compositeDisposable.add(it)
            }
    }

    private fun publishTestPayment(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        test: Test?,
        freeTestIds: Array<String>?,
    ) {
        eventGsonPaymentResponse?.run {
            if (data != null && data.isFree) {
                data.freeTestIds = freeTestIds
            }
            // Analytics fire only for a successful purchase with a known test; the response is
            // posted either way.
            if (eventGsonPaymentResponse.success && test != null) {
                eventManager.trackTestStart(test)
            }
            testPaymentResponse.value = eventGsonPaymentResponse

        }
    }

    private fun startTestSeriesPayment(testSeries: TestSeries) {
        setLoading(true)
        // The test series' own id and pricing coupon are used, and the loaded series is attached
        // to the response on success.
        repository.purchaseProduct(testSeries.details.id, testSeries.pricing.couponCode)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                handleTestSeriesResponse(eventGsonPaymentResponse, testSeries)
            }) {
                setLoading(false)
                publishGenericError()
            }?.let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Starts the purchase of a test series known only by its id; the response is handled as for a
     * loaded series. purchasedFrom, itemId and from tell where the purchase began.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchTestSeries(testSeriesId: String, purchasedFrom: String, couponCode: String, itemId: String, from: String) {
        setLoading(true)
        repository.purchaseProduct(testSeriesId, couponCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                // With no loaded series, null is written to the response's testSeries field on
                // success.
                handleTestSeriesResponse(eventGsonPaymentResponse, null)
            }) {
                setLoading(false)
                publishGenericError()
            }.let {
                compositeDisposable.add(it)
            }
    }

    private fun handleTestSeriesResponse(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        testSeries: TestSeries?,
    ) {
        val paymentResponse = eventGsonPaymentResponse?.data

        // Success needs both the flag and data; a missing data object counts as failure.
        if (eventGsonPaymentResponse?.success == true && paymentResponse != null) {
            paymentResponse.testSeries = testSeries

            // A free series returns here, so neither paymentResponse nor the EventBus receives
            // anything.
            if (paymentResponse.isFree) {
                return
            }
            // Example: amount 0 on a non-free success posts nothing to paymentResponse, but the
            // EventBus post below still runs.
            if (paymentResponse.razorpayClientParams != null && paymentResponse.razorpayClientParams.amount != 0) {
                this@ClassApi.paymentResponse.value = paymentResponse
            }
        } else {
            publishPaymentFailed()
        }
        // Reached for failures and for non-free successes, so EventBus subscribers see failed
        // responses too.
        EventBus.getDefault().post(eventGsonPaymentResponse)
    }

    private fun startGoalSubscriptionPayment(goalSubscription: GoalSubscription) {
        setLoading(true)
        // The goal id is passed both as product id and as item id, with the item type fixed to
        // "ZaltetiaCourse".
        repository.purchaseProductItem(
            goalSubscription.id,
            goalSubscription.coupon,
            goalSubscription.id,
            "ZaltetiaCourse"
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                handleGoalSubscriptionResponse(eventGsonPaymentResponse, goalSubscription)
            }) {
                setLoading(false)
                publishGenericError()
            }?.let {
                compositeDisposable.add(it)
            }
    }

    private fun handleGoalSubscriptionResponse(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        goalSubscription: GoalSubscription?,
    ) {
        // The Elvis branch runs only when data is null, because the isFree exit returns from the
        // whole method rather than from the let block.
        if (eventGsonPaymentResponse?.success == true) {
            eventGsonPaymentResponse.data?.let { paymentResponse ->
                if (paymentResponse.isFree) {
                    return
                }
                // Example: amount 500 attaches the subscription and posts the order for payment.
                // Amount 0 or missing params treats the purchase as done, completing it and
                // posting a PaymentCompletion event.
                if (paymentResponse.razorpayClientParams != null && paymentResponse.razorpayClientParams.amount != 0) {
                    paymentResponse.goalSubscription = goalSubscription
                    this@ClassApi.paymentResponse.value = eventGsonPaymentResponse.data
                } else {
                    completePayment()
                    EventBus.getDefault().post(
                        PaymentCompletion(
                            PaymentCompletion.paymentCompleteEvent
                        )
                    )
                }
            } ?: publishPaymentFailed()
        } else {
            publishPaymentFailed()
        }
        EventBus.getDefault().post(eventGsonPaymentResponse)
    }

    private fun startTbPassPayment(tbPass: TBPass?) {
        setLoading(true)
        // With a null tbPass, no request is made.
        tbPass?.run {
            repository.purchaseProductItem(
                _id,
                tbPass.couponCode,
                tbPass.itemId,
                tbPass.itemType
            )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ eventGsonPaymentResponse ->
                    setLoading(false)
                    handleTbPassResponse(eventGsonPaymentResponse, tbPass)
                }) {
                    setLoading(false)
                    publishGenericError()
                }
                ?.let {
                    compositeDisposable.add(it)
                }
        }
    }

    private fun handleTbPassResponse(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        tbPass: TBPass?,
    ) {
        if (eventGsonPaymentResponse?.success == true) {
            eventGsonPaymentResponse.data?.let { paymentResponse ->
                if (paymentResponse.isFree) {
                    return
                }

                if (paymentResponse.razorpayClientParams != null && paymentResponse.razorpayClientParams.amount != 0) {
                    paymentResponse.tbPass = tbPass
                    this@ClassApi.paymentResponse.value = eventGsonPaymentResponse.data
                } else {
                    completePayment()
                    EventBus.getDefault().post(
                        PaymentCompletion(
                            PaymentCompletion.paymentCompleteEvent
                        )
                    )
                }
            } ?: publishPaymentFailed()
        } else {
            publishPaymentFailed()
        }
        EventBus.getDefault().post(eventGsonPaymentResponse)
    }

    private fun startCoursePayment(courseResponse: CourseResponse) {
        val productId = courseResponse.data.product.id
        // A null coupon is replaced with "" before the request, so the call and later reads of
        // couponCode see an empty string.
        if(courseResponse.getCouponCode() == null) {
            courseResponse.couponCode = ""
        }
        setLoading(true)
        repository.purchaseProductItem(
            productId,
            courseResponse.couponCode,
            courseResponse.itemId,
            courseResponse.itemType
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                handleCourseResponse(eventGsonPaymentResponse, courseResponse)
            }) {

                setLoading(false)

                publishGenericError()
            }
            ?.let {
                compositeDisposable.add(it)
            }
    }

    private fun handleCourseResponse(
        eventGsonPaymentResponse: EventGsonPaymentResponse,
        courseResponse: CourseResponse,
    ) {
        // Unlike the other handlers, this one needs a non-null response and attaches the course
        // before checking isFree.
        if (eventGsonPaymentResponse.success) {
            val paymentResponse = eventGsonPaymentResponse.data
            if (paymentResponse != null) {
                paymentResponse.courseResponse = courseResponse
                if (paymentResponse.isFree) {
                    return
                } else if (paymentResponse.razorpayClientParams != null && paymentResponse.razorpayClientParams.amount != 0) {
                    this@ClassApi.paymentResponse.value = paymentResponse
                } else {
                    markCourseFree()
                    this@ClassApi.courseResponse.value = courseResponse
                }
            } else {
                publishPaymentFailed()
            }
        } else {
            publishPaymentFailed()
        }
        EventBus.getDefault().post(eventGsonPaymentResponse)
    }

    private fun startGroupPassPayment(groupPass: GroupPass) {
        setLoading(true)
        // The group purchase info is attached before handling, so paymentResponse observers
        // receive it with the order.
        repository.purchaseGroupPass(groupPass)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                setGroupPurchaseInfo(eventGsonPaymentResponse, groupPass.groupPurchaseInfo)
                handleFreePaymentResponse(eventGsonPaymentResponse)
            }) {
                setLoading(false)
                publishGenericError()
            }
            ?.let {
                compositeDisposable.add(it)
            }
    }

    private fun setGroupPurchaseInfo(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        groupPurchaseInfo: JSONObject?,
    ) {
        eventGsonPaymentResponse?.data?.groupPurchaseInfo = groupPurchaseInfo
    }

    private fun startValneTroPayment(valneTro: ValneTro) {
        setLoading(true)
        // The purchase uses the passId and couponCode of the ValneTro, which is attached to the
        // response on success.
        repository.purchaseProduct(valneTro.passId, valneTro.couponCode)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ eventGsonPaymentResponse ->
                setLoading(false)
                handleValneTroResponse(eventGsonPaymentResponse, valneTro)
            }) {
                setLoading(false)
                publishGenericError()
            }
            ?.let {
                compositeDisposable.add(it)
            }
    }

    private fun handleValneTroResponse(
        eventGsonPaymentResponse: EventGsonPaymentResponse?,
        valneTro: ValneTro?,
    ) {
        val paymentResponse = eventGsonPaymentResponse?.data
        if (eventGsonPaymentResponse?.success == true && paymentResponse != null) {
            paymentResponse.valneTro = valneTro
            if (paymentResponse.isFree) {
                return
            }
            if (paymentResponse.razorpayClientParams != null && paymentResponse.razorpayClientParams.amount != 0) {
                this@ClassApi.paymentResponse.value = paymentResponse
            }
        } else {
            publishPaymentFailed()
        }
        EventBus.getDefault().post(eventGsonPaymentResponse)
    }


    /**
     * Posts any successful response that has data, with no amount check. Every other case,
     * including a missing data object, publishes paymentFailed.
     */
    private fun handleFreePaymentResponse(eventGsonPaymentResponse: EventGsonPaymentResponse) {

        if (eventGsonPaymentResponse.success) {
            val paymentResponse = eventGsonPaymentResponse.data
            if (paymentResponse != null) {
                this@ClassApi.paymentResponse.value = paymentResponse
                return
            }
        }

        publishPaymentFailed()

    }

    /**
     * Entry point that routes by runtime type to a checkout that records analytics and then
     * verifies the student. A type outside the listed ones starts nothing.
     */
    fun startPayment(any: Any) {
        if (any is GoalSubscription) {
            finishGoalSubscriptionCheckout((any as GoalSubscription?)!!)
        }
        if (any is TBPass) {
            finishTbPassCheckout((any as TBPass?)!!)
        } else if (any is CourseResponse) {
            finishCourseCheckout((any as CourseResponse?)!!)
        } else if (any is GroupPass) {
            finishGroupPassCheckout((any as GroupPass?)!!)
        } else if (any is ValneTro) {
            finishValneTroCheckout((any as ValneTro?)!!)
        } else if (any is TestSeries) {
            finishTestSeriesCheckout((any as TestSeries?)!!)
        } else {
            "payment not supported for $any"
        }
    }

    fun initiatePayment(any: Any) {
        // Runs before the type branches, so BNPL eligibility is refreshed for every item,
        // including unsupported ones.
        verifyBnplEligibility()
        if (any is GoalSubscription) {
            sendInitiatePaymentEvent(
                (any as GoalSubscription?)!!.id,
                (any as GoalSubscription?)!!.type,
                (any as GoalSubscription?)!!.title,
                (any as GoalSubscription?)!!.coupon ?: "",
                (any as GoalSubscription?)!!.cost,
                (any as GoalSubscription?)!!.goalTitle,
                (any as GoalSubscription?)!!.goalId,
                PageInfo(
                    (any as GoalSubscription?)!!.draveToBundle?.itemType ?: "",
                    (any as GoalSubscription?)!!.draveToBundle?._for ?: ""
                )
            )

            // For Juspay items, the purchase model is emitted instead of requesting an order here.
            if ((any as GoalSubscription?)!!.isJuspayTrans) {
                toPurchaseLazy.value = Event2((any as GoalSubscription?)!!.toPurchaseModel())
            } else {
                startGoalSubscriptionPayment((any as GoalSubscription?)!!)
            }
        }
        if (any is TBPass) {
            sendInitiatePaymentEvent(
                (any as TBPass?)!!._id,
                (any as TBPass?)!!.type,
                (any as TBPass?)!!.title,
                if ((any as TBPass?)!!.couponCode != null) (any as TBPass?)!!.couponCode else "",
                (any as TBPass?)!!.cost,
                pageInfo = PageInfo(
                    (any as TBPass?)!!.draveToBundle?.itemType ?: "",
                    (any as TBPass?)!!.draveToBundle?._for ?: ""
                )
            )
            if ((any as TBPass?)!!.isJuspayTrans) {
                toPurchaseLazy.value = Event2((any as TBPass?)!!.toPurchaseModel())
            } else {
                startTbPassPayment((any as TBPass?)!!)
            }
        } else if (any is CourseResponse) {

            // Course events use the item id as product id and a fixed "Select" page type with the
            // item id.
            sendInitiatePaymentEvent(
                (any as CourseResponse?)!!.itemId,
                (any as CourseResponse?)!!.itemType,
                (any as CourseResponse?)!!.data.product.titles,
                if ((any as CourseResponse?)!!.couponCode != null) (any as CourseResponse?)!!.couponCode else "",
                (any as CourseResponse?)!!.data.product.cost,
                pageInfo = PageInfo(
                    "Select",
                    (any as CourseResponse?)!!.itemId
                )
            )
            if ((any as CourseResponse?)!!.data.product.isJuspayTrans) {
                toPurchaseLazy.value = Event2((any as CourseResponse?)!!.toPurchaseModel())
            } else {
                startCoursePayment((any as CourseResponse?)!!)
            }
        } else if (any is GroupPass) {
            // Group passes, ValneTro and test series send no initiate event and have no Juspay
            // branch.
            startGroupPassPayment((any as GroupPass?)!!)
        } else if (any is ValneTro) {
            startValneTroPayment((any as ValneTro?)!!)
        } else if (any is TestSeries) {
            startTestSeriesPayment((any as TestSeries?)!!)
        } else {
            "payment not supported for $any"
        }
    }

    /**
     * Test series checkout records no analytics before verifying the student.
     */
    private fun finishTestSeriesCheckout(testSeries: TestSeries) {
        verifyStudentAndStartPayment(testSeries)
    }

    private fun finishValneTroCheckout(valneTro: ValneTro) {
        eventManager.trackPassPurchase(valneTro)
        eventManager.trackPurchaseFirebase(valneTro)
        verifyStudentAndStartPayment(valneTro)
    }

    private fun finishCourseCheckout(courseResponse: CourseResponse) {
        eventManager.trackPurchaseFirebase(courseResponse)
        eventManager.trackCoursePurchase(courseResponse)
        verifyStudentAndStartPayment(courseResponse)
    }

    private fun finishTbPassCheckout(tbPass: TBPass) {
        // The three analytics calls run only when the type equals "globalPass", ignoring case.
        // Other pass types go straight to student verification.
        if ("globalPass".equals(
                tbPass.type,
                ignoreCase = true
            )
        ) {

            eventManager.trackPassPurchase(tbPass)
            eventManager.trackPurchaseFirebase(tbPass)
            eventManager.trackGlobalPassPurchase(tbPass)
        }

        verifyStudentAndStartPayment(tbPass)
    }

    private fun finishGoalSubscriptionCheckout(superGoalSubscription: GoalSubscription) {
        eventManager.trackGoalSubscriptionDetails(superGoalSubscription)
        eventManager.trackGoalSubscription(superGoalSubscription)
        verifyStudentAndStartPayment(superGoalSubscription)
    }

    private fun finishGroupPassCheckout(groupPass: GroupPass) {
        eventManager.trackPassPurchase(groupPass)
        eventManager.trackPurchaseFirebase(groupPass)
        verifyStudentAndStartPayment(groupPass)
    }

    fun sendInitiatePaymentEvent(
        productId: String,
        productType: String,
        productName: String,
        couponCode: String,
        subproductAmount: Int,
        goalName: String = "",
        goalId: String = "",
        pageInfo: PageInfo,
    ) {
        // Runs in its own coroutine, so the payment start that follows does not wait for it, and a
        // failure is only printed.
        viewModelScope.launch {
            try {
                repository.sendInitiatePaymentEvent(
                    InitiatePaymentRequestBody(
                        productId,
                        productType,
                        productName,
                        couponCode,
                        subproductAmount,
                        goalName,
                        goalId,
                        pageInfo
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
