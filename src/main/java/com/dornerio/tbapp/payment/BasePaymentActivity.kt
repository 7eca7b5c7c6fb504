/*
 * Base activity that runs the app's payment flows: public methods such as buy, startPayment and
 * applyEcardCoupon hand requests to BasePaymentViewModel, and subscribeUI routes each LiveData the
 * ViewModel emits to a handler. Handlers either rebroadcast typed results on EventBus, show toasts
 * or progress dialogs, or open Razorpay checkout. Razorpay's success, error and external-wallet
 * callbacks feed back into the ViewModel or into PaytmPaymentActivity. Results from
 * AllPaymentsActivity return through onActivityResult and are turned into LiveData updates,
 * EventBus posts and subclass hooks. onCreate must build the ViewModel and subscribe before any of
 * these methods run, and setupRazorpayCheckout must fill paymentResponse and razorpayObject before
 * the Razorpay callbacks read them.
 */
package com.dornerio.tbapp.payment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import app.analytics.events.BnplEligibilityCheckEvent
import app.analytics.BNPLEligibilityCheckAttributes
import app.api2.ResponseCallback
import app.paging.ActivityUtils
import app.paging.LiveDataUtils
import app.payment.JuspayHelper
import app.prefs.AppPrefs
import app.prefs.CouponCache
import prefs.EcardStore
import app.prefs.GoalPromotionCache
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.dornerio.tbapp.allPayments.activity.AllPaymentsActivity
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base_question.SourceExceededEvent
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetDismissBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.events.EventBusPaymentByDeeplink
import com.dornerio.tbapp.models.events.EventGenerateOtpResponse
import com.dornerio.tbapp.models.events.EventGetEcardDetails
import com.dornerio.tbapp.models.events.EventGsonPaymentExtendValidity
import com.dornerio.tbapp.models.events.EventGsonPaymentRazorpay
import com.dornerio.tbapp.models.events.EventGsonPaymentResponse
import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.events.EventPaytmResponse
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.misc.PaymentResponse
import com.dornerio.tbapp.models.misc.TbPaymentObject
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.paytm.PaytmPaymentActivity
import com.dornerio.testapp.mobileverification.MobileVerificationUtil
import de.greenrobot.event.EventBus
import json.GsonHolder
import org.json.JSONException
import org.json.JSONObject
import com.dornerio.tbapp.payment.ClassApi as BasePaymentViewModel
import tracking.ActivityTracker

/**
 * Subclasses get Razorpay callbacks through the two implemented listener interfaces and supply
 * openAllPaymentActivity; the open no-op hooks (tbPassPurchased, enrollAndOpenCourse,
 * removeAppliedCoupon, onTalneVikPurchased, onPostCourseEnrollmentSuccess) let them react to
 * completed payments.
 */
abstract class BasePaymentActivity : BaseActivity(), PaymentResultWithDataListener,
    ExternalWalletListener {
    /**
     * Assigned in initViewModel from onCreate; every public payment method and observer depends on
     * it, so touching it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BasePaymentViewModel
    /**
     * Holds the last non-null pendingStudentAction value so the mobile-verification dialog can
     * retry buy with it after the user verifies.
     */
    private var product = MutableLiveData<Any>()
    /**
     * Set to true by a true courseFreeEnrolled value and consumed by the next CourseResponse, so
     * that signal must arrive before the course response for the free checkout to run.
     */
    private var shouldFreeCheckout = false
    /**
     * Time of the last startPayment call, used for its 500 ms debounce; it starts at construction,
     * so a call in the first 500 ms after the activity is created is ignored.
     */
    var clickTime: Long = System.currentTimeMillis()
    /**
     * Set by setupRazorpayCheckout and read by onPaymentSuccess and getProductIds; it stays null
     * until a PaymentResponse has been observed.
     */
    var paymentResponse: PaymentResponse? = null
    var baseCourseResponse: CourseResponse? = null

    /**
     * Implemented by subclasses; receives each ToPurchaseModel delivered through toPurchaseLazy.
     */
    abstract fun openAllPaymentActivity(purchaseModel: ToPurchaseModel)

    /**
     * Picks the product ids sent to the Paytm screen, checking sources in priority order and
     * returning the first match as a one-element array, or an empty array if none match. Example:
     * a response whose tbPass._id is "p1" and which also has a valneTro passId yields ["p1"]; with
     * no tbPass, no valneTro and no course product, the first key of groupPurchaseInfos is used.
     */
    @Throws(JSONException::class)
    private fun getProductIds(): Array<String> {
        if (paymentResponse != null && paymentResponse!!.tbPass != null && !TextUtils.isEmpty(
                paymentResponse!!.tbPass._id
            )
        ) {
            return arrayOf(
                paymentResponse!!.tbPass._id
            )
        }
        if (paymentResponse != null && paymentResponse!!.valneTro != null && !TextUtils.isEmpty(
                paymentResponse!!.valneTro.passId
            )
        ) {
            return arrayOf(
                paymentResponse!!.valneTro.passId
            )
        }
        // baseCourseResponse is not assigned anywhere in this class, so this branch only fires if
        // a subclass or caller sets it.
        if (baseCourseResponse != null && baseCourseResponse!!.data != null && baseCourseResponse!!.data.product != null) {
            return arrayOf(
                baseCourseResponse!!.data.product.id
            )
        }
        // The value is cast straight to JSONObject, so a non-JSONObject entry throws
        // ClassCastException, which the caller in onExternalWalletSelected catches and logs.
        if (paymentResponse?.groupPurchaseInfo?.get("groupPurchaseInfos") != null) {
            val prodId =
                (paymentResponse?.groupPurchaseInfo?.get("groupPurchaseInfos") as JSONObject).keys()
            // Only the first key of the JSON object is used; an object with no keys gives an array
            // holding one empty string, not an empty array.
            val key: String = if (prodId.hasNext()) prodId.next() else ""
            return arrayOf(
                key
            )
        }
        return arrayOf()
    }

    /**
     * Uses PaymentViewModelFactory with this activity, so the ViewModel is scoped to the activity
     * and survives configuration changes through ViewModelProviders.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            PaymentViewModelFactory(this)
        ).get(BasePaymentViewModel::class.java)
    }

    /**
     * Wires every ViewModel LiveData to a handler with this activity as lifecycle owner, so
     * callbacks only run while the activity is started and stop after it is destroyed.
     */
    private fun subscribeUI() {
        // CourseResponse values only act when shouldFreeCheckout was set beforehand; see
        // onCourseResponse.
        viewModel.courseResponse.observe(this) { response: Any? -> onCourseResponse(response) }
        viewModel.paymentResponse.observe(this) { response: Any? -> onPaymentResponse(response) }
        // pendingStudentAction feeds the product field, which createMobileVerificationDialog
        // replays through buy.
        viewModel.pendingStudentAction.observe(this) { value: Any? -> onProductResponse(value) }
        // Razorpay results submitted by completePayment come back here and are dispatched by
        // product type.
        viewModel.razorpayResponse.observe(this) { value: Any? ->
            onCompletePaymentResponse(
                value
            )
        }
        viewModel.paymentSuccess.observe(this) { value: Any? ->
            onPaymentForBookResponse(
                value
            )
        }
        viewModel.paymentReceived.observe(this) { value: Any? ->
            onPaymentForEcardResponse(
                value
            )
        }
        // freeTestResponse, testPaymentResponse, dataCallbackResponse, paymentSuccess and
        // paymentReceived all end in postPaymentResponse, which only rebroadcasts
        // EventGsonPaymentResponse values.
        viewModel.freeTestResponse.observe(this) { value: Any? ->
            onPaymentPaytmResponse(
                value
            )
        }
        viewModel.testPaymentResponse.observe(this) { value: Any? ->
            onRegisterTestsResponse(
                value
            )
        }
        viewModel.dataCallbackResponse.observe(this) { value: Any? ->
            onRegisterLiveTestResponse(
                value
            )
        }
        viewModel.extendValidity.observe(this) { value: Any? ->
            onExtendValidityResponse(
                value
            )
        }
        viewModel.ecardDetails.observe(this) { value: Any? ->
            onApplyEcardCouponResponse(
                value
            )
        }
        viewModel.otpResponse.observe(this) { value: Any? ->
            onGeneratePaytmOtpResponse(
                value
            )
        }
        viewModel.paytmResponse.observe(this) { value: Any? ->
            onVerifyPaytmOtpResponse(
                value
            )
        }
        // pageLoading true shows the loading dialog and inlineLoading true hides it; false values
        // are ignored by both handlers, so hiding depends on inlineLoading emitting true.
        viewModel.pageLoading.observe(this) { value: Any? ->
            onUiChangeShowProgressDialog(
                value
            )
        }
        viewModel.inlineLoading.observe(this) { value: Any? ->
            onUiChangeHideProgressDialog(
                value
            )
        }
        viewModel.genericError.observe(this) { value: Any? ->
            onUiChangeShowServerError(
                value
            )
        }
        viewModel.mobileVerificationRequired.observe(this) { value: Any? ->
            onUiChangeShowMobileVerificationDialog(
                value
            )
        }
        // paymentCompleted and paymentStatus are also written directly by onActivityResult, which
        // makes these observers show the success toast for select and goal purchases.
        viewModel.paymentCompleted.observe(this) { value: Any? ->
            onUiChangeShowTransactionSuccess(
                value
            )
        }
        viewModel.paymentStatus.observe(this) { value: Any? ->
            onUiChangeShowGoalTransactionSuccess(
                value
            )
        }
        // Each value must be a UserPassDetailsData; see setDataInPreferences.
        viewModel.userPassDetails.observe(this) { value: Any? ->
            setDataInPreferences(
                value
            )
        }
        // A true paymentFailed, including the one set by onActivityResult for unknown results,
        // shows the generic error toast.
        viewModel.paymentFailed.observe(this) { value: Any? ->
            onUiChangeShowErrorMessage(
                value
            )
        }
        viewModel.courseFreeEnrolled.observe(this) { value: Any? ->
            onUiChangeDoFreeCheckout(
                value
            )
        }
        // The !! means a null emission throws NullPointerException; true runs the subclass success
        // hook and false shows the enrollment-failed toast.
        viewModel.enrollmentInProgress.observe(this) { success: Boolean? ->
            if (success!!) {
                onPostCourseEnrollmentSuccess()
            } else {
                onPostCourseEnrollmentFailure()
            }
        }
        // Values produced by fetchTbPass are rebroadcast; an activity registered on EventBus then
        // receives them in onEventMainThread(EventGsonTBPass), which saves the pass metadata.
        viewModel.tbPass.observe(this) { value: Any? ->
            if (value is EventGsonTBPass) {
                EventBus.getDefault().post(value)
            }
        }
        // Each purchase item passed through UnhandledContentObserver goes to the subclass's
        // openAllPaymentActivity.
        viewModel.toPurchaseLazy.observe(this, UnhandledContentObserver<ToPurchaseModel> { item -> openAllPaymentActivity(item) })

        // bnplEligibility is wrapped by LiveDataUtils.wrap before observing, and each delivered
        // value is sent to analytics as a BnplEligibilityCheckEvent.
        LiveDataUtils.wrap(viewModel.bnplEligibility).observe(this) {
            triggerBNPLEligibilityCheckEvent(it)
        }
    }

    private fun triggerBNPLEligibilityCheckEvent(eligibility: BNPLEligibilityCheckAttributes) {
        AnalyticsRouter.trackEvent(BnplEligibilityCheckEvent(eligibility), this)
    }

    /**
     * Called when enrollmentInProgress emits true; empty by default.
     */
    open fun onPostCourseEnrollmentSuccess() {}

    /**
     * Hands the Razorpay result and the stored PaymentResponse back to the ViewModel, whose answer
     * arrives through razorpayResponse and onCompletePaymentResponse.
     */
    fun completePayment(paymentResponse: PaymentResponse, data: PaymentData?) {
        viewModel.submitRazorpayPayment(paymentResponse, data)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onProductResponse(value: Any?) {
        // Null values are skipped so a later null emission does not wipe the product that a
        // verification retry needs.
        if (value != null) {
            product.value = value
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPaymentResponse(value: Any?) {
        // Any PaymentResponse emitted by the ViewModel immediately opens Razorpay checkout.
        if (value != null && value is PaymentResponse) {
            setupRazorpayCheckout(value)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPaymentPaytmResponse(value: Any?) {
        postPaymentResponse(value)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCourseResponse(value: Any?) {
        // Runs the free checkout once per courseFreeEnrolled signal; the flag is cleared after use
        // so later course responses do not repeat it.
        if (value != null && value is CourseResponse && shouldFreeCheckout) {
            setupFreeCheckout(value)
            shouldFreeCheckout = false
        }
    }

    /**
     * Both branches post PAYMENT_COMPLETED_FREE; a response that came from a module-state deep
     * link shows a toast and keeps the activity open, any other finishes it.
     */
    private fun setupFreeCheckout(response: CourseResponse) {
        if (response.fromModuleStateDeepLink) {
            ToastUtils.showLongToast(this, "Congrats, you have been enrolled!")
            EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.PAYMENT_COMPLETED_FREE))
        } else {
            EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.PAYMENT_COMPLETED_FREE))
            finish()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRegisterTestsResponse(value: Any?) {
        postPaymentResponse(value)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRegisterLiveTestResponse(value: Any?) {
        postPaymentResponse(value)
    }

    /**
     * Only Boolean true shows the toast; false, null and other types do nothing, as in the other
     * onUiChange handlers.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onUiChangeShowServerError(value: Any?) {
        if (value is Boolean && value) {
            ToastUtils.showShortToast(
                this,
                getString(com.dornerio.tbapp.resource_module.R.string.unexpected_error_occured)
            )
        }
    }

    /**
     * The dialog's success path replays buy with the stored product.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onUiChangeShowMobileVerificationDialog(value: Any?) {
        if (value is Boolean && value) {
            createMobileVerificationDialog()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUiChangeShowErrorMessage(value: Any?) {
        if (value is Boolean && value) {
            ToastUtils.showShortToast(
                this,
                getString(com.dornerio.tbapp.resource_module.R.string.unexpected_error_occured)
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onExtendValidityResponse(value: Any?) {
        if (value != null && value is EventGsonPaymentExtendValidity) {
            EventBus.getDefault().post(value)
        }
    }

    /**
     * On success the stored ecard code and coupon are overwritten with empty strings before the
     * event is posted, so subscribers already see the cleared store; failures are posted without
     * touching it.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onApplyEcardCouponResponse(value: Any?) {
        if (value != null && value is EventGetEcardDetails) {
            if (value.success) {
                EcardStore.from(this).setEcardCode("")
                EcardStore.from(this).setEcardCoupon("")
            }
            EventBus.getDefault().post(value)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onGeneratePaytmOtpResponse(value: Any?) {
        if (value != null && value is EventGenerateOtpResponse) {
            EventBus.getDefault().post(value)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onVerifyPaytmOtpResponse(value: Any?) {
        if (value != null && value is EventPaytmResponse) {
            EventBus.getDefault().post(value)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUiChangeShowProgressDialog(value: Any?) {
        if (value is Boolean && value) {
            showProgressDialog(getString(com.dornerio.tbapp.resource_module.R.string.loading))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUiChangeHideProgressDialog(value: Any?) {
        if (value is Boolean && value) {
            hideProgressDialog()
        }
    }

    /**
     * Only arms the flag; the actual free checkout happens when the next CourseResponse arrives.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onUiChangeDoFreeCheckout(value: Any?) {
        if (value is Boolean && value) {
            shouldFreeCheckout = true
        }
    }

    /**
     * Open so subclasses can replace the toast; triggered by paymentCompleted, including the
     * select-purchase result in onActivityResult.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onUiChangeShowTransactionSuccess(value: Any?) {
        if (value is Boolean && value) {
            ToastUtils.showShortToast(
                this,
                getString(com.dornerio.tbapp.resource_module.R.string.transaction_successfull)
            )
        }
    }

    /**
     * Triggered by paymentStatus; onActivityResult writes false for cancelled or failed payments,
     * which this handler ignores.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onUiChangeShowGoalTransactionSuccess(value: Any?) {
        if (value is Boolean && value) {
            ToastUtils.showShortToast(
                this,
                getString(com.dornerio.tbapp.resource_module.R.string.transaction_successfull)
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPaymentForBookResponse(value: Any?) {
        postPaymentResponse(value)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPaymentForEcardResponse(value: Any?) {
        postPaymentResponse(value)
    }

    /**
     * Called when enrollmentInProgress emits false.
     */
    fun onPostCourseEnrollmentFailure() {
        ToastUtils.showLongToast(this, getString(com.dornerio.tbapp.resource_module.R.string.enrollment_failed))
    }

    /**
     * The unchecked cast throws for null or any type other than UserPassDetailsData, so the
     * ViewModel must only emit that type here.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun setDataInPreferences(value: Any?) {
        val userPassDetails = value as UserPassDetailsData
        AppPrefs.saveGlobalPassExpiryFromPass(userPassDetails.data)
    }

    /**
     * Called from onActivityResult only for the three activity names listed there.
     */
    open fun tbPassPurchased() {}

    /**
     * Only assigned inside setupRazorpayCheckout after the client params check; reading it
     * earlier, as onExternalWalletSelected could, throws and is caught there.
     */
    lateinit var razorpayObject: RazorpayObject
    /**
     * Builds the Razorpay options from the server response, serializes them to JSON and opens
     * checkout; callbacks then arrive at onPaymentSuccess, onPaymentError or
     * onExternalWalletSelected.
     */
    protected fun setupRazorpayCheckout(response: PaymentResponse) {
        // Adjusts enabled activities through JuspayHelper with the package manager before checkout
        // opens.
        JuspayHelper.enableRalbelixActivity(packageManager, packageName)
        JuspayHelper.disableAmazonPayRedirectActivity(packageManager, packageName)
        // Stored before the null check, so even when checkout is not opened onPaymentSuccess and
        // getProductIds see this response.
        paymentResponse = response
        val co = Checkout()
        co.setImage(com.dornerio.tbapp.analytics.R.mipmap.ic_launcher)
        // Without client params there is no key or order, so the method returns silently without
        // opening checkout and without assigning razorpayObject.
        if (response.razorpayClientParams == null) {
            return
        }
        co.setPublicKey(response.razorpayClientParams.key)
        try {
            // A new RazorpayObject is built on every call, replacing any earlier one used by the
            // Paytm wallet path.
            razorpayObject = RazorpayObject()
            razorpayObject.name = response.razorpayClientParams.name
            razorpayObject.description = response.razorpayClientParams.description
            razorpayObject.currency = "INR"
            razorpayObject.key = response.razorpayClientParams.key
            razorpayObject.amount = response.razorpayClientParams.amount
            razorpayObject.order_id = response.razorpayClientParams.order_id
            razorpayObject.theme = RazorpayObject.Theme()
            razorpayObject.theme.color = "#16D4D9"
            razorpayObject.transId = response.transaction
            razorpayObject.productId = response.productId
            razorpayObject.prefill = RazorpayObject.UserPrefill()
            // Prefills contact with only the last ten characters of the stored mobile number,
            // stripping any longer prefix.
            razorpayObject.prefill.contact =
                AppUtils.lastTenChars(AppPrefs.getMobile())
            razorpayObject.prefill.email = AppPrefs.getEmail()
            razorpayObject.groupPurchaseInfo = if (paymentResponse != null) paymentResponse?.groupPurchaseInfo else null
            // An empty wallet list is passed as the external wallets option.
            val walletList = ArrayList<String>()
            razorpayObject.external = RazorpayObject.ExternalWallets()
            razorpayObject.external.wallets = walletList

            // NOTE : Setting Full Screen Disabled for Razorpay
            co.setFullScreenDisable(true)
            // Product-specific sections are copied only when present, so Gson leaves the absent
            // ones out of the serialized options or writes them as null depending on its
            // configuration.
            if (response.tbPass != null) {
                razorpayObject.tbPass = response.tbPass
            }
            if (response.valneTro != null) {
                razorpayObject.valneTro = response.valneTro
            }
            if (response.courseResponse != null) {
                razorpayObject.courseResponse = response.courseResponse
            }
            if (response.testSeries != null) {
                razorpayObject.testSeries = response.testSeries
            }
            if (response.goalSubscription != null) {
                razorpayObject.goalSubscription = response.goalSubscription
            }
            // Gson serialization turns razorpayObject's field names into the option keys, so
            // renaming fields in RazorpayObject changes what Checkout receives.
            val json = JSONObject(GsonHolder.getInstance().toJson(razorpayObject))
            co.open(this, json)
        } catch (e: Exception) {
            Log.e("RAZORPAY ISSUE", "Error in starting Razorpay Checkout", e)
        }
    }

    private fun postPaymentResponse(value: Any?) {
        if (value != null && value is EventGsonPaymentResponse) {
            EventBus.getDefault().post(value)
        }
    }

    /**
     * Dispatches in fixed priority tbPass, then valneTro, then courseResponse; a response with
     * none of them, or a value of another type, does nothing.
     */
    open fun onCompletePaymentResponse(value: Any?) {
        if (value != null && value is EventGsonPaymentRazorpay) {
            val response = value
            if (response.paymentResponse.tbPass != null) {
                onCompletePaymentResponseForTbPass(value)
            } else if (response.paymentResponse.valneTro != null) {
                onCompletePaymentResponseForValneTro(value)
            } else if (response.paymentResponse.courseResponse != null) {
                onCompletePaymentResponseForCourse(value)
            }
        }
    }

    /**
     * Closes the test-passes sheet, announces completion, rebroadcasts the result and refreshes
     * the pass through fetchTbPass, whose result returns via the tbPass observer.
     */
    fun onCompletePaymentResponseForTbPass(any: EventGsonPaymentRazorpay) {
        closeTestPassesPopUp()
        EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.PAYMENT_COMPLETED))
        EventBus.getDefault().post(any)
        // All three completion paths turn on the rating popup flag.
        AppPrefs.setShowRatingPopup(true)
        viewModel.fetchTbPass()
    }

    /**
     * Posts PAYMENT_COMPLETED_COURSE_PASS instead of PAYMENT_COMPLETED and does not refresh the
     * pass.
     */
    fun onCompletePaymentResponseForValneTro(any: EventGsonPaymentRazorpay) {
        // Inform App that Transaction completed successfully
        EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.PAYMENT_COMPLETED_COURSE_PASS))
        EventBus.getDefault().post(any)
        AppPrefs.setShowRatingPopup(true)
    }

    fun onCompletePaymentResponseForCourse(any: EventGsonPaymentRazorpay) {
        // Inform App that Transaction completed successfully
        EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.PAYMENT_COMPLETED))
        EventBus.getDefault().post(any)
        AppPrefs.setShowRatingPopup(true)
    }

    /**
     * The outcome returns through paymentSuccess and is rebroadcast if it is an
     * EventGsonPaymentResponse.
     */
    fun startPaymentForBooks(coupon: String, courseId: String, bookId: String) {
        viewModel.applyBookCoupon(coupon, courseId, bookId)
    }

    /**
     * The outcome returns through paymentReceived.
     */
    fun startPaymentForEcards(coupon: String, products: Array<String>) {
        viewModel.applyProductsCoupon(coupon, products)
    }

    /**
     * Passes all Paytm transaction details straight to submitTransaction; the response arrives
     * through the ViewModel's LiveData.
     */
    fun startPaymentPaytm(
        productName: String?,
        productPrice: String?,
        productPriceInitial: Int,
        products: Array<String>,
        couponCodes: Array<String>?,
        transaction: String,
        gstinNumber: String?
    ) {
        viewModel.submitTransaction(
            productName,
            productPrice,
            productPriceInitial,
            products,
            couponCodes,
            transaction,
            gstinNumber
        )
    }

    /**
     * EventBus delivers this on the main thread to registered subscribers; it fetches the test
     * series with id, module and onOffer, passing two empty strings for the middle arguments.
     */
    open fun onEventMainThread(purchaseTestSeriesEvent: PaymentMarker) {
        val testSeriesId = purchaseTestSeriesEvent.id
        val purchasedFrom = purchaseTestSeriesEvent.module
        val from = purchaseTestSeriesEvent.onOffer
        viewModel.fetchTestSeries(
            testSeriesId,
            purchasedFrom,
            "",
            "",
            from
        )
    }

    /**
     * Copies the event's item type and id onto the pass before starting payment, so the ViewModel
     * receives them on the pass object; startPayment's debounce can drop rapid repeats.
     */
    open fun onEventMainThread(purchaseTestPassEvent: PurchaseTestPassEvent) {
        purchaseTestPassEvent.testPass.itemType = purchaseTestPassEvent.itemType
        purchaseTestPassEvent.testPass.itemId = purchaseTestPassEvent.itemId
        startPayment(purchaseTestPassEvent.testPass)
    }

    /**
     * The success toast shows only when the key matches paymentSuccessKey, but the test-passes
     * sheet is closed for every PaymentCompletion.
     */
    open fun onEventMainThread(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            ToastUtils.showLongToast(this, getString(com.dornerio.tbapp.resource_module.R.string.payment_successful))
        }
        closeTestPassesPopUp()
    }

    /**
     * Events without data are ignored; otherwise only currentPass is saved.
     */
    open fun onEventMainThread(event: EventGsonTBPass) {
        if (event.data != null) {
            viewModel.saveTbPassMeta(event.data.currentPass)
        }
    }

    open fun onEventMainThread(event: ShowTestPassesStartEvent) {
        showTestPassesPopUp(event)
    }

    fun generatePaytmOTP(phoneNumber: String) {
        viewModel.generateOtp(phoneNumber)
    }

    /**
     * The result returns through testPaymentResponse and is rebroadcast as an
     * EventGsonPaymentResponse.
     */
    fun registerTests(test: Test, testIds: Array<String>) {
        viewModel.attemptTest(test, testIds)
    }

    /**
     * dataCallback is handed to the ViewModel, and the result also flows through
     * dataCallbackResponse.
     */
    fun registerLiveTest(testId: String, dataCallback: ResponseCallback<EventGsonPaymentResponse>) {
        viewModel.fetchTestData(testId, dataCallback)
    }

    /**
     * Not debounced, unlike startPayment; createMobileVerificationDialog calls this to retry after
     * verification.
     */
    fun buy(any: Any) {
        viewModel.initiatePayment(any)
    }

    fun applyEcardCoupon(coupon: String) {
        viewModel.fetchEcardDetails(coupon)
    }

    /**
     * Debounced by clickTime: the ViewModel is called only if more than 500 ms passed since the
     * previous call, and clickTime is updated even when the call is dropped. Example: calls at
     * 1000, 1300 and 1700 ms with clickTime at 0 start payment once, because each later gap is
     * under 500 ms.
     */
    fun startPayment(any: Any) {
        if (System.currentTimeMillis() - clickTime > 500) viewModel.startPayment(any)
        clickTime = System.currentTimeMillis()
    }

    fun extendValidity() {
        viewModel.extendValidity()
    }

    open fun removeAppliedCoupon() {}
    open fun enrollAndOpenCourse() {}

    /**
     * The outcome comes back through enrollmentInProgress, which picks the success or failure
     * hook.
     */
    open fun postCourseEnrollment(courseId: String) {
        viewModel.enrollCourse(courseId)
    }

    fun verifyPaytmOtp(otp: String) {
        viewModel.verifyPaytmOtp(otp)
    }

    /**
     * Builds and shows the payment success dialog from dialog_payment_success and returns it so
     * the caller can dismiss it; the invoice button runs listener and then dismisses, and
     * cancelability follows the config.
     */
    fun showPaymentSuccessDialog(
        context: Context,
        paymentDialogConfig: PaymentDialogConfig,
        listener: View.OnClickListener
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_payment_success)
        val transactionId =
            dialog.findViewById<TextView>(R.id.transaction_id)
        val transactionIdNew =
            dialog.findViewById<TextView>(R.id.transaction_id_message)
        val transactionMessage =
            dialog.findViewById<TextView>(R.id.transaction_message)
        val viewInvoiceText =
            dialog.findViewById<TextView>(R.id.view_invoice_text)
        val goToTestsView =
            dialog.findViewById<TextView>(R.id.go_to_tests)
        val referralAmountText =
            dialog.findViewById<TextView>(R.id.referral_amount_text)
        // The referral amount line starts hidden and is shown only for coupon purchases without an
        // IAM product, cart id or order id.
        referralAmountText.visibility = View.GONE
        val transactionTitle =
            dialog.findViewById<TextView>(R.id.transaction_title)
        // text always ends up as justPayTextString in every branch; only the id label differs.
        var text: String? = ""
        var text2String: String? = "TRANSACTION ID"
        var textMessage: String? = "Order placed successfully !"
        var titleString: String? = "Transaction Successful!"
        val justPayTextString = "Pay Just ${context.getString(com.dornerio.tbapp.resource_module.R.string.RUPEE_FORMATTER)} 2"
        // ORDER ID is chosen for BOOKS, ECARD, ECARD_TO_YOU, ECARD_GIFTCARD and ECARD_IMMEDIATE;
        // every other screen type gets TRANSACTION ID.
        when (paymentDialogConfig.screenType) {
            PaymentDialogConfig.EVENT_TYPE.BOOKS -> {
                justPayTextString.also { text = it }
                "ORDER ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.ECARD -> {
                justPayTextString.also { text = it }
                "ORDER ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.ECARD_TO_YOU -> {
                justPayTextString.also { text = it }
                "ORDER ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.VALNETRO -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.TBPASS -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.VAULT -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.TEST, PaymentDialogConfig.EVENT_TYPE.LIVE_TEST -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.PAID_DOUBT -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.COURSE -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.TESTSERIES -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.PREDICTED_TEST -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.ECARD_GIFTCARD -> {
                justPayTextString.also { text = it }
                "ORDER ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.ECARD_IMMEDIATE -> {
                justPayTextString.also { text = it }
                "ORDER ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.TBCLASSES -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.REALMPLAYERVIDEO -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.PREDICTED_COURSE -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.BNPL -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.BNPL_EMI -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
            PaymentDialogConfig.EVENT_TYPE.GOAL_SUBSCRIPTION -> {
                justPayTextString.also { text = it }
                "TRANSACTION ID".also { text2String = it }
            }
        }
        // paymentMethod and title are placed in the sentence as given, so null values show as the
        // text "null".
        transactionMessage.text =
            "Congratulations, your recent attempt to purchase ${paymentDialogConfig.title}, via ${paymentDialogConfig.paymentMethod} was successful."
        // If it is a free course
        transactionTitle.text = if (paymentDialogConfig.price <= 0 && !paymentDialogConfig.isCouponApplicable) {
            "Free Enrollment Successful!"
        } else {
            "Transaction successful!"
        }

        // When this holds the label is TRANSACTION ID, so textMessage becomes "Transaction
        // successful!" and the else branch below runs, writing the order id and showing the copy
        // label.
        if (text2String == "TRANSACTION ID" && paymentDialogConfig.cartId == null) {
            textMessage = if (text2String == "ORDER ID") {
                "Order placed successfully!"
            } else {
                "Transaction successful!"
            }
            if (text2String == "ORDER ID" && paymentDialogConfig.orderId == null) {
                titleString = "Free Purchase Successful!"
                textMessage = if (text2String == "ORDER ID") {
                    "Order placed successfully!"
                } else {
                    "Transaction successful!"
                }
            } else {
                transactionId.text = "${text2String}: ${paymentDialogConfig.orderId}"
                val copyIdText = dialog.findViewById<TextView>(R.id.copy_id_text)
                copyIdText.visibility = View.VISIBLE
            }
        }
        // Without the branch above, the message and title keep their defaults, "Order placed
        // successfully !" and "Transaction Successful!".
        dialog.findViewById<TextView>(R.id.message).text = textMessage
        (dialog.findViewById<TextView>(R.id.text)).text = titleString
        // Later assignments replace this text, so the shown id is orderId2, not this labelled
        // string.
        transactionId.text = "${text2String}: ${paymentDialogConfig.cartId}"
        val transactionIdClipboard =
            dialog.findViewById<TextView>(R.id.transaction_id_clipboard)
        // Prefers a non-empty orderId, then a non-empty cartId; if both are empty or null the id
        // text is left empty. Example: orderId "" and cartId "C1" shows "C1".
        var orderId2: String? = ""
        if (!TextUtils.isEmpty(paymentDialogConfig.orderId)) {
            orderId2 = paymentDialogConfig.orderId
        } else if (!TextUtils.isEmpty(paymentDialogConfig.cartId)) {
            orderId2 = paymentDialogConfig.cartId
        }
        transactionId.text = orderId2
        // The second id view mirrors the first, so both show the same id.
        transactionIdNew.text = transactionId.text
        // Example: a coupon purchase with isIamProduct false and no cart or order id shows the
        // just-pay text; any id present keeps it hidden.
        if (paymentDialogConfig.isCouponApplicable && !(paymentDialogConfig.isIamProduct || paymentDialogConfig.cartId != null || paymentDialogConfig.orderId != null)) {
            referralAmountText.visibility = View.VISIBLE
            referralAmountText.text = text
        }
        // The go_to_tests view is reused as the invoice button with the text VIEW INVOICE.
        with(goToTestsView) {
            this.text = "VIEW INVOICE"
            visibility = View.VISIBLE
            setOnClickListener {
                listener.onClick(it)
                dialog.dismiss()
            }
        }
        // The invoice text opens the config's deeplink if there is one; a null deeplink makes the
        // tap do nothing.
        viewInvoiceText.setOnClickListener {
            paymentDialogConfig.deeplink?.let { link ->
                AppLinksManager.openDeeplink(
                    context,
                    link
                )
            }
        }
        // Puts the config's deeplink on the clipboard under the label "Order id" and confirms with
        // a toast.
        transactionIdClipboard.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "Order id",
                paymentDialogConfig.deeplink
            )
            clipboard.setPrimaryClip(clip)
            ToastUtils.showLongToast(
                context,
                "Copied to clipboard"
            )
        }
        dialog.setCancelable(paymentDialogConfig.isCancelable)
        dialog.show()
        return dialog
    }

    /**
     * Every popup action goes through the same PaymentModule.initPaymentChannel entry point as a
     * pair of this activity and a bundle; this one carries the event's fields, with itemId filling
     * two positions and a null productName sent as an empty string.
     */
    fun showTestPassesPopUp(showTestPassesStartEvent: ShowTestPassesStartEvent) {
        PaymentModule.initPaymentChannel(
            Pair(
                this,
                TBPassBottomSheetBundle(
                    showTestPassesStartEvent.module,
                    showTestPassesStartEvent.clickText,
                    showTestPassesStartEvent.onOffer,
                    showTestPassesStartEvent._for,
                    showTestPassesStartEvent.itemType,
                    showTestPassesStartEvent.itemId,
                    showTestPassesStartEvent.itemId,
                    showTestPassesStartEvent.goalId,
                    showTestPassesStartEvent.productName ?: "",
                    showTestPassesStartEvent.eventAttribute_category,
                    showTestPassesStartEvent.eventAttribute_duration,
                    showTestPassesStartEvent.eventAttribute_screen,
                    showTestPassesStartEvent.eventAttribute_userStage
                )
            )
        )
    }

    /**
     * Sends a TBPassBottomSheetDismissBundle through the same channel; called after pass purchases
     * and from PaymentCompletion events.
     */
    fun closeTestPassesPopUp() {
        PaymentModule.initPaymentChannel(
            Pair(
                this,
                TBPassBottomSheetDismissBundle(
                    true
                )
            )
        )
    }

    /**
     * Sends an OpenTalneVikSubscriptionActivityBundle built with false and true through the same
     * channel after a pass pro purchase.
     */
    private fun closeTalneVikPopUp() {
        PaymentModule.initPaymentChannel(
            Pair(
                this,
                OpenTalneVikSubscriptionActivityBundle(
                    false,
                    true
                )
            )
        )
    }

    /**
     * Requires data.product to be non-null; it sends the product id and titles as a
     * SelvoLiaBundle.
     */
    private fun openCourse(courseResponse: CourseResponse) {
        val product = courseResponse.data.product
        val selvoLiaBundle = SelvoLiaBundle(product.id, product.titles)
        PaymentModule.initPaymentChannel(Pair(this, selvoLiaBundle))
    }

    /**
     * A null paymentResponse makes the !! throw, which is caught and logged, so the payment is not
     * submitted in that case.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData?) {
        try {
            completePayment(paymentResponse!!, paymentData)
        } catch (e: Exception) {
            Log.e("CourseActivity", "onPaymentSuccessError")
        }
    }

    /**
     * Every error code and message gets the same generic toast; the code and message are not
     * shown.
     */
    override fun onPaymentError(i: Int, s: String?, paymentData: PaymentData?) {
        ToastUtils.showShortToast(this, getString(com.dornerio.tbapp.resource_module.R.string.transaction_could_not_be_completed))
    }

    /**
     * Only the paytm wallet with non-null payment data is handled; any other wallet name does
     * nothing.
     */
    override fun onExternalWalletSelected(walletName: String?, paymentData: PaymentData?) {
        try {
            if ("paytm" == walletName && paymentData != null) {
                overridePendingTransition(
                    com.dornerio.tbapp.resource_module.R.anim.slide_in_right,
                    com.dornerio.tbapp.resource_module.R.anim.slide_out_left
                )
                val intent = Intent(
                    this,
                    PaytmPaymentActivity::class.java
                )
                // Reads razorpayObject, so this works only after setupRazorpayCheckout has built
                // it; otherwise the exception is caught below.
                intent.putExtra("productName", razorpayObject.description)
                intent.putExtra("mobile", paymentData.userContact)
                // Integer division of the checkout amount by 100; for example 49900 becomes 499.
                intent.putExtra("productPrice", razorpayObject.amount / 100)
                val tbPaymentObject = TbPaymentObject()
                tbPaymentObject.transaction = razorpayObject.transId
                // getProductIds may throw JSONException or ClassCastException, which ends the
                // method here and the Paytm screen is not opened.
                tbPaymentObject.products = getProductIds()
                // The coupon code comes from AppPrefs, not from the checkout response.
                tbPaymentObject.couponCode = AppPrefs.getCouponCode()
                // groupPurchaseInfo is passed as its string form, only when present.
                if (razorpayObject.groupPurchaseInfo != null) {
                    tbPaymentObject.groupPurchaseInfo =
                        razorpayObject.groupPurchaseInfo.toString()
                }
                intent.putExtra("productDetails", tbPaymentObject)
                // The parcel-size analytics event is sent only when the remote config string
                // equals "true"; the activity starts either way.
                if ("true" == RemoteConfig.getInstance()
                        .remoteConfig
                        .getString("accept_parcelable_event")
                ) AnalyticsRouter.trackEvent(
                    SourceExceededEvent(
                        this.javaClass.simpleName,
                        PaytmPaymentActivity::class.java.simpleName,
                        AppUtils.getParcelSize(intent)
                    ), this.baseContext
                )
                // Started for a result with request code 600; onActivityResult here only handles
                // PAYMENT_REQUEST_CODE.
                startActivityForResult(intent, 600)
            }
        } catch (e: Exception) {
            // Any failure in this path is only logged with the exception's localized message.
            Log.e("BasePaymentActivity", "onExternalWalletSelected throwing error" + e.localizedMessage)
        }
    }

    /**
     * Order matters: the ViewModel must exist before subscribeUI observes it and before any public
     * method is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        subscribeUI()

        // Prefetches Juspay services using the application context.
        JuspayHelper.preFetchHyperServices(this.application)

        // The tracker is initialized only if no current activity is recorded, so the first payment
        // activity created does it.
        if (ActivityTracker.current() == null)
            ActivityTracker.init(this)
    }

    override fun onDestroy() {
        // Disposables are cleared before super.onDestroy.
        viewModel.clearDisposables()
        super.onDestroy()
    }

    /**
     * The request code used by AllPaymentsIntentContract and the only one onActivityResult
     * handles.
     */
    val PAYMENT_REQUEST_CODE = 1124;

    /**
     * Inner class so launch can start the activity for result on the enclosing activity; the
     * result returns to onActivityResult.
     */
    inner class AllPaymentsIntentContract {
        fun launch(input: ToPurchaseModel) {

            val intent = AllPaymentsActivity.newIntent(
                this@BasePaymentActivity,
                input
            );

            this@BasePaymentActivity.startActivityForResult(intent, PAYMENT_REQUEST_CODE)
        }
    }

    /**
     * A single instance per activity, created when the activity object is constructed.
     */
    val openAllPaymentIntentContract = AllPaymentsIntentContract()

    /**
     * Maps the AllPaymentsActivity result string to follow-up actions; codes other than
     * PAYMENT_REQUEST_CODE only reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_REQUEST_CODE) {
            // parsePaymentResult turns missing data, unknown result codes or a missing extra into
            // the unknown string, which falls into the failure branch.
            when (parsePaymentResult(resultCode, data)) {
                "payment_successful_for_tbpass_result" -> {
                    // Which hook runs depends on the runtime subclass's simple name, so renaming
                    // CourseActivity or the three test activities changes this behavior.
                    closeTestPassesPopUp()
                    removeAppliedCoupon()
                    if (this@BasePaymentActivity.javaClass.simpleName == "CourseActivity")
                        enrollAndOpenCourse()
                    else if (this@BasePaymentActivity.javaClass.simpleName == "TestSeriesSectionsActivity"
                        || this@BasePaymentActivity.javaClass.simpleName == "TestPromotionActivity"
                        || this@BasePaymentActivity.javaClass.simpleName == "TestAnalysis2Activity"
                    )
                        tbPassPurchased()
                    EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.PAYMENT_COMPLETED))
                    AppPrefs.setShowRatingPopup(true)
                }
                "payment_successful_for_select_result" -> {
                    // Setting the LiveData makes the paymentCompleted observer show the success
                    // toast.
                    viewModel.paymentCompleted.value = true
                    AppPrefs.setShowRatingPopup(true)
                }
                "payment_successful_for_goal_subscription_result" -> {
                    // paymentStatus true triggers the goal success toast; the coupon and goal
                    // promotion caches are cleared and a sticky EmptyPaymentHolder is posted so
                    // subscribers that register later still receive it.
                    viewModel.paymentStatus.value = true
                    CouponCache.clear()
                    GoalPromotionCache.clear()
                    removeAppliedCoupon()
                    EventBus.getDefault().postSticky(
                        EmptyPaymentHolder()
                    )
                    if (this@BasePaymentActivity.javaClass.simpleName == "TestSeriesSectionsActivity")
                        closeTestPassesPopUp()
                }
                "payment_successful_for_pass_pro_result" -> {
                    // Pass pro results close the TalneVik popup and call the subclass hook but
                    // post no EventSuccess and do not set the rating flag.
                    removeAppliedCoupon()
                    closeTalneVikPopUp()
                    onTalneVikPurchased()
                }
                "payment_canceled_by_user" -> {
                    // Cancellation posts a payment_fail event and a false paymentStatus, which
                    // shows no toast since the observer reacts only to true.
                    removeAppliedCoupon()
                    EventBus.getDefault().post(EventBusPaymentByDeeplink("payment_fail", null))
                    viewModel.paymentStatus.value = false
                }
                else -> {
                    // Unlike cancellation, failure also shows the generic error toast through
                    // paymentFailed.
                    viewModel.paymentFailed.value = true
                    EventBus.getDefault().post(EventBusPaymentByDeeplink("payment_fail", null))
                    viewModel.paymentStatus.value = false
                }
            }
        }
    }

    /**
     * Called after a pass pro purchase result; empty by default.
     */
    open fun onTalneVikPurchased() {}

    /**
     * Returns the payment_result extra for RESULT_OK or RESULT_CANCELED, and
     * "payment_failed_result_unknown" for null data, a missing extra or any other result code.
     */
    fun parsePaymentResult(resultCode: Int, data: Intent?): String {

        if (data == null)
            return "payment_failed_result_unknown"

        when (resultCode) {
            RESULT_OK -> {
                return data.getStringExtra("payment_result") ?: "payment_failed_result_unknown"
            }
            RESULT_CANCELED -> {
                return data.getStringExtra("payment_result") ?: "payment_failed_result_unknown"
            }
        }

        return "payment_failed_result_unknown"

    }

    /**
     * Opens the mobile verification dialog; on success it retries buy with the stored product, and
     * in both outcomes hides the progress dialog.
     */
    private fun createMobileVerificationDialog() {
        MobileVerificationUtil.buildAndShowDialog(this,
            lifecycle,
            ActivityUtils.getScope(this),
            false,
            false,
            true,
            object : MobileVerificationUtil.MobileVerificationCallback {
                override fun onResult(success: Boolean) {
                    if (success) {
                        // The !! requires that pendingStudentAction has already delivered a
                        // non-null product; otherwise this throws.
                        buy(product.value!!)
                    }
                    hideProgressDialog()
                }
            })
    }
}
