/*
 * Hosts the test solution analysis screen and reacts to payments made from it. onCreate inflates
 * the layout and keeps the screen on. It then puts TestSolutionAnalysisFragment into
 * R.id.container from the intent extras and only after that gets the shared
 * TestSolutionSharedViewModel. Payment callbacks from BasePaymentActivity, and EventBus events
 * received between onStart and onStop, lead to PostEnrollmentInfoActivity or
 * PostGoalEnrollmentActivity and to purchase analytics, which trackPurchase guards with the last
 * stored transaction id. Companion starters build the intent extras that are handed whole to the
 * fragment.
 */
package com.dornerio.tbapp.test.analysis2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import app.passes.TalneVikViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.razorpay.PaymentData
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetDismissBundle
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.payment.EmptyPaymentHolder
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import com.dornerio.tbapp.test.R

import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.PurchasedEvent2
import app.analytics.events.PurchasedSubscriptionEvent

import app.analytics.PurchaseEventBuilder
import app.analytics.LearningProgress

import app.welnonex.TestSolutionSharedViewModel

import app.prefs.AppPrefs

import de.greenrobot.event.EventBus

import java.util.Date

class TestAnalysis2Activity : BasePaymentActivity() {

    /**
     * Set only when the launching intent has extras; removeAppliedCoupon checks isInitialized
     * before relying on it.
     */
    private lateinit var fragment: TestSolutionAnalysisFragment

    /**
     * Assigned in initViewModel during onCreate; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var welnoNexSharedViewModel: TestSolutionSharedViewModel

    /**
     * Becomes true when a RefreshFragment for TEST_FRAGMENT arrives while registered; onDestroy
     * then posts a refresh for TEST_SERIES_FRAGMENT.
     */
    private var shouldRefresh = false

    /**
     * Runs when a goal transaction success reports true. It first sends a
     * TBPassBottomSheetDismissBundle through PaymentModule, then calls onPaymentSuccess(false),
     * which opens no screen. If the shared view model holds a non-blank goal id, the filter is
     * made visible and the post-goal screen starts with that id; otherwise the current goal id
     * from the DownloadUtil config is used, and nothing starts when that is null.
     */
    private fun afterCompletePayment() {
        val tbPassBottomSheetDismissBundle = TBPassBottomSheetDismissBundle(true)
        PaymentModule.initPaymentChannel(Pair(this, tbPassBottomSheetDismissBundle))
        onPaymentSuccess(false)
        val goalId = welnoNexSharedViewModel.goalIdLive.value
        if (!goalId.isNullOrBlank()) {
            welnoNexSharedViewModel.setFilterVisible(true)
            // The live value is read again here; the elvis fallback only matters if the value
            // changed after the check above.
            PostGoalEnrollmentActivity.launcher.start(this, welnoNexSharedViewModel.goalIdLive.value ?: "", "", false, true)
        } else {
            val productId = DownloadUtil.DownloadUtilConfig.getCurrentGoalId()
            if (productId != null) {
                PostGoalEnrollmentActivity.launcher.start(this, productId, "", false)
            }
        }
    }

    /**
     * The fragment is created first, then the view model; onCreate calls this after setContentView
     * so that R.id.container exists for the commit.
     */
    private fun init() {
        initFragment()
        initViewModel()
    }

    /**
     * EventBus handler for EmptyPaymentHolder. The event is removed from the sticky store after
     * handling, so it is not handed out again later.
     */
    fun onEvent(baseSuperPaymentEvent: EmptyPaymentHolder) {
        onPaymentSuccess(false)
        EventBus.getDefault().removeStickyEvent(baseSuperPaymentEvent)
    }

    private fun initFragment() {
        intent.extras?.let {
            // The whole extras bundle goes to the fragment, and commitNow attaches it
            // synchronously, before initViewModel runs.
            fragment = TestSolutionAnalysisFragment.newInstance(it)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    private fun initViewModel() {
        welnoNexSharedViewModel = ViewModelProvider(this).get(TestSolutionSharedViewModel::class.java)
    }

    /**
     * apply sets the screen field on the same model that is launched: the current analytics screen
     * name with {courseName} replaced by the model's title.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            this.screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", this.title)
        })
    }

    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()
        // Skips the clearing when onCreate found no extras and never created the fragment;
        // otherwise the coupon is cleared on the view model and refreshed.
        if (this::fragment.isInitialized) {
            testViewModel.clearCouponAndRefresh()
        }
    }

    /**
     * Scoped to the activity's ViewModelStore, so every caller in this activity gets the same
     * TalneVikViewModel instance. It is created lazily on first access.
     */
    private val viewModelDelegate: Lazy<TalneVikViewModel> = ViewModelLazy(
        TalneVikViewModel::class,
        ActivityViewModelStoreProvider(this),
        {
            // Factory that builds the view model through ViewModelInitializer
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the initializer always returns TalneVikViewModel,
                 * whatever modelClass is requested.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ViewModelInitializer.invoke() as T
            }
        },
        ActivityCreationExtrasProvider(null, this)
    )

    /**
     * Every access goes through the lazy delegate, so the first read creates the view model and
     * later reads return the stored one.
     */
    private val testViewModel: TalneVikViewModel
        get() = viewModelDelegate.value

    /**
     * Starts the post-enrollment screen through baseContext, passing empty strings, 0 and false.
     */
    private fun showPurchaseSuccessMessage(razorpayObject: RazorpayObject, productName: String) {
        val transId = razorpayObject.transId
        val message = getString(com.dornerio.tbapp.resource_module.R.string.congrats_purchase_successfull_for_x)
            .replace("{productName}", productName)
        val buttonMessage = getString(com.dornerio.tbapp.resource_module.R.string.go_to_tests)
        PostEnrollmentInfoActivity.launcher.start(baseContext, "", "", "", 0, "", false)
    }

    /**
     * The restart happens only when the given context is a TestAnalysis2Activity; for any
     * other context this does nothing.
     */
    private fun finishAndRestart(context: Context, intent: Intent) {
        if (context is TestAnalysis2Activity) {
            // finish comes before startActivity, so a new instance of this activity is launched
            // with the same intent while the old one closes.
            context.finish()
            context.startActivity(intent)
        }
    }

    /**
     * With the default true this opens PostEnrollmentInfoActivity; with false it does nothing,
     * which is how afterCompletePayment and the EmptyPaymentHolder handler call it.
     */
    fun onPaymentSuccess(shouldShowScreen: Boolean = true) {
        if (shouldShowScreen) {
            PostEnrollmentInfoActivity.launcher.start(this, "", "", "", 0, "", false)
        }
    }

    /**
     * Reports the pass on razorpayObject as an ecommerce purchase, with product type and category
     * fixed to GlobalPass and the pass itself as the only entry in the product list.
     */
    private fun triggerPurchaseEvent(razorpayObject: RazorpayObject) {
            val tbPass = razorpayObject.tbPass
            val purchaseEvent = PurchaseEventBuilder()
            val buyingString: ArrayList<Any> = arrayListOf<Any>(tbPass)
            purchaseEvent.setProductId(tbPass._id)
            purchaseEvent.setProductType("GlobalPass")
            purchaseEvent.setOldCost(tbPass.oldCost)
            purchaseEvent.setCouponCode(tbPass.couponCode)
            purchaseEvent.setPassType(tbPass.type)
            purchaseEvent.setDurationInDays(tbPass.durationInDays)
            purchaseEvent.setProducts(buyingString)
            purchaseEvent.setProductName(tbPass.title)
            purchaseEvent.setCurrency(razorpayObject.currency)
            purchaseEvent.setCost(tbPass.cost)
            purchaseEvent.setItemType("product")
            purchaseEvent.setCategory("GlobalPass")
            AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEvent), this@TestAnalysis2Activity)
    }
    /**
     * Packs purchase fields into a LearningProgress and sends it as a PurchasedSubscriptionEvent:
     * transaction id in title, coupon in subject, currency in chapter, pass id in level, duration
     * in index and old cost in ratio.
     */
    private fun triggerPurchaseSubscriptionEvent(razorpayObject: RazorpayObject) {
        val tbPass = razorpayObject.tbPass
            val learningProgress = LearningProgress()
            learningProgress.title = razorpayObject.transId
            learningProgress.subject = tbPass.couponCode
            learningProgress.chapter = razorpayObject.currency
            // The amount is divided by 100 before conversion to Double, e.g. 49900 becomes 499.0.
            learningProgress.score = (razorpayObject.amount / 100).toDouble()
            learningProgress.level = tbPass._id
            learningProgress.source = tbPass.titles
            learningProgress.status = AnalyticsRouter.getCurrentScreenName()
                .replace("{courseName}", tbPass.title)
            learningProgress.count = 1
            learningProgress.index = tbPass.durationInDays
            learningProgress.ratio = tbPass.oldCost.toDouble()
            AnalyticsRouter.trackEvent(PurchasedSubscriptionEvent(learningProgress), this@TestAnalysis2Activity)
    }

    /**
     * Synchronized on the activity so two callbacks cannot interleave the check and the save of
     * the last transaction id. The second argument decides the product id: a TBPass gives its id
     * plus GlobalPass category, expiry, stopEvents and validity; a TestSeries gives only
     * details.id; anything else leaves the id empty. The PurchasedEvent2, ecommerce and
     * subscription events read razorpayObject.tbPass, whatever the second argument is.
     */
    @Synchronized
    fun trackPurchase(razorpayObject: RazorpayObject, any: Any) {
            var _id = ""
            var expiryDate: Date? = null
            var stopEvents = false
            var validity: Long = 0
            var category = ""
            var type = ""
            if (any is TBPass) {// testpass purchase
                _id = any._id
                category = "GlobalPass"
                type = "GlobalPass"
                val item = any
                expiryDate = item.expiryDate
                stopEvents = item.stopEvents
                validity = item.validity
            } else if (any is TestSeries) {
                _id = any.details.id
            }
            // The match against the stored id ignores case. The same transaction id twice in a row
            // sends events once and then only records a Crashlytics exception.
            if (!razorpayObject.transId.equals(AppPrefs.getLastTransactionId(), true)) {
                // The id is saved before any event is sent, so a second call for this id takes the
                // else branch even if the tracking below throws.
                AppPrefs.saveLastTransactionId(razorpayObject.transId)
                val intent = PurchasedEvent(
                    AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED,
                    razorpayObject.transId,
                    razorpayObject.description,
                    _id,
                    null,
                    null,
                    razorpayObject.amount / 100,
                    1,
                    false,
                    expiryDate,
                    validity,
                    stopEvents,
                    category,
                    type,
                    "",
                    "",
                    razorpayObject.isOnOffer
                )
                AnalyticsRouter.trackEvent(intent, this)

                // Second purchase record, built from the pass on razorpayObject; its screen is the
                // current screen name with {courseName} filled by the pass title.
                val purchasedEvent = PurchasedEventAttributes()
                purchasedEvent.setTransID(razorpayObject.transId)
                purchasedEvent.setProductName(razorpayObject.tbPass.title)
                purchasedEvent.setProductID(razorpayObject.tbPass._id)
                purchasedEvent.setFinalAmount((razorpayObject.amount / 100).toDouble())
                purchasedEvent.setEcard("false")
                purchasedEvent.setCoupon(razorpayObject.tbPass.couponCode)
                purchasedEvent.setCurrency(razorpayObject.currency)
                purchasedEvent.setScreen(AnalyticsRouter.getCurrentScreenName()
                    .replace("{courseName}", razorpayObject.tbPass.title))
                purchasedEvent.setProductCategory(razorpayObject.tbPass.type)
                purchasedEvent.setProductType(razorpayObject.tbPass.type)
                AnalyticsRouter.trackEvent(PurchasedEvent2(purchasedEvent), this)

                // The events go out in this order: PurchasedEvent, PurchasedEvent2, ecommerce
                // purchase, then subscription.
                triggerPurchaseEvent(razorpayObject)
                triggerPurchaseSubscriptionEvent(razorpayObject)

            } else {
                FirebaseCrashlytics.getInstance().recordException(Exception("PurchaseEvent fired multiple times : tid = " + razorpayObject.transId + ", userId = " + AppPrefs.getUserId()))
            }
    }

    /**
     * Called after the base class has handled the completed payment response. It reloads
     * razorpayObject from the base class. If that holds a test series or a pass, it shows the
     * success screen with that product's name and tracks the purchase. The test series title is
     * used when both are present, while tracking prefers the pass. Any exception is caught and
     * only logged.
     */
    override fun onCompletePaymentResponse(`object`: Any?) {
        super.onCompletePaymentResponse(`object`)
        try {
            razorpayObject = (this as BasePaymentActivity).razorpayObject
            val courseResponse = razorpayObject.courseResponse
            val tbPass: TBPass? = razorpayObject.tbPass
            val valneTro = razorpayObject.valneTro
            val testSeries: TestSeries? = razorpayObject.testSeries
            if (testSeries != null || tbPass != null) {
                var title = ""
                if (testSeries != null) {
                    title = testSeries.details.name
                } else if (tbPass != null) {
                    // isOnOffer is set only on the pass path and before trackPurchase, which
                    // copies it into PurchasedEvent.
                    razorpayObject.isOnOffer = tbPass.testPassOffersMetadata!=null && tbPass.testPassOffersMetadata.isOfferAvailable
                    title = tbPass.title
                }
                showPurchaseSuccessMessage(razorpayObject, title)
                if (tbPass != null) {
                    trackPurchase(razorpayObject, tbPass)
                } else {
                    // The !! holds because the outer check required one of the two to be non-null,
                    // and tbPass is null on this branch.
                    trackPurchase(razorpayObject, testSeries!!)
                }
            }
        } catch (e: Exception) {
            Log.e("TestSeriesSections", "onPaymentSuccessError")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_analysis2)
        // Keeps the display awake while this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The refresh is posted only if the TEST_FRAGMENT event set shouldRefresh during this
        // activity's life.
        if (shouldRefresh) {
            EventBus.getDefault().post(RefreshFragment(ClassToReload.TEST_SERIES_FRAGMENT))
        }
    }

    /**
     * On the success key, opens the post-enrollment screen and replaces this activity with a fresh
     * instance started from the same intent; other keys are ignored.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            onPaymentSuccess()
            finishAndRestart(this, intent)
        }
    }

    /**
     * Runs on the main thread. onStart posts TEST_FRAGMENT before registering, so this activity
     * never receives its own post and shouldRefresh is set only by posts from elsewhere.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        if (refreshFragment.enum == ClassToReload.TEST_FRAGMENT) {
            shouldRefresh = true
        }
    }

    /**
     * Marks the dialog as shown on the shared view model, then opens the post-enrollment screen
     * with 3 in place of the usual 0, plus extra flags.
     */
    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()
        welnoNexSharedViewModel.markDialogShown()
        PostEnrollmentInfoActivity.launcher.start(this, "", "", "", 3, "", false, null, false, false, true)
    }

    override fun onPaymentError(i: Int, s: String?, paymentData: PaymentData?) {
        super.onPaymentError(i, s, paymentData)
    }

    /**
     * Payment success callback: after the base handling it opens the post-enrollment screen. When
     * paymentResponse is non-null, it tracks the purchase with that object as the product, so the
     * TBPass or TestSeries branch in trackPurchase depends on its runtime type.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        super.onPaymentSuccess(razorpayPaymentId, paymentData)
        onPaymentSuccess()
        paymentResponse?.let {
            trackPurchase(razorpayObject, it)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().post(RefreshFragment(ClassToReload.TEST_FRAGMENT))
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregisters on every stop, so payment and refresh events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().unregister(this)
    }

    override fun onUiChangeShowGoalTransactionSuccess(`object`: Any?) {
        super.onUiChangeShowTransactionSuccess(`object`)
        // Only a Boolean true starts afterCompletePayment; false, null or any other type do
        // nothing beyond the base call.
        if(`object` is Boolean){
            if(`object` as Boolean){
                afterCompletePayment()
            }
        }
    }

    override fun tbPassPurchased() {
        super.tbPassPurchased()
        // Makes the same shared view model updates as the goal path, then opens the
        // post-enrollment screen with the plain arguments.
        welnoNexSharedViewModel.setFilterVisible(true)
        welnoNexSharedViewModel.markDialogShown()
        PostEnrollmentInfoActivity.launcher.start(this, "", "", "", 0, "", false)
    }

    companion object {

        /**
         * Every starter puts key_test_id and is_from_non_course_lesson false. This one also marks
         * the launch as coming neither from a live course nor from a deeplink, and passes
         * isFromTestAttempt.
         */
        fun startWithTestAttempt(context: Context, testId: String, isFromTestAttempt: Boolean = false) {
            val intent = Intent(context, TestAnalysis2Activity::class.java)
            intent.apply {
                putExtra("key_test_id", testId)
                putExtra("should_show_feedback", false)
                putExtra("started_from_live_course", false)
                putExtra("is_from_deeplink", false)
                putExtra("is_from_non_course_lesson", false)
                putExtra("is_from_test_attempt", isFromTestAttempt)
            }
            context.startActivity(intent)
        }

        /**
         * Differs from startWithTestAttempt only in setting is_from_deeplink to true and leaving
         * is_from_test_attempt unset.
         */
        fun startFromDeeplink(context: Context, testId: String) {
            val intent = Intent(context, TestAnalysis2Activity::class.java)
            intent.apply {
                putExtra("key_test_id", testId)
                putExtra("should_show_feedback", false)
                putExtra("started_from_live_course", false)
                putExtra("is_from_deeplink", true)
                putExtra("is_from_non_course_lesson", false)
            }
            context.startActivity(intent)
        }

        /**
         * This builds the intent and starts it, and "should_show_feedback" and
         * "is_from_deeplink" are left unset.
         */
        fun createLessonIntent(context: Context, testId: String?, parentId: String, parentType: String, lessonId: String) {
            val intent = Intent(context, TestAnalysis2Activity::class.java)
            intent.apply {
                putExtra("key_test_id", testId)
                putExtra("lesson_id", lessonId)
                putExtra("parent_id", parentId)
                putExtra("parent_type", parentType)
                putExtra("is_from_non_course_lesson", false)
            }
            context.startActivity(intent)
        }

        /**
         * Same extras as the deeplink starter, except that started_from_live_course is true and
         * is_from_deeplink is false.
         */
        fun startFromIxbeVex(context: Context, testId: String) {
            val intent = Intent(context, TestAnalysis2Activity::class.java)
            intent.apply {
                putExtra("key_test_id", testId)
                putExtra("should_show_feedback", false)
                putExtra("started_from_live_course", true)
                putExtra("is_from_deeplink", false)
                putExtra("is_from_non_course_lesson", false)
            }
            context.startActivity(intent)
        }

        /**
         * Adds pdf_Id to the plain test extras; is_from_test_attempt stays unset.
         */
        fun startWithPdf(context: Context, testId: String, pdfId: String) {
            val intent = Intent(context, TestAnalysis2Activity::class.java)
            intent.apply {
                putExtra("key_test_id", testId)
                putExtra("pdf_Id", pdfId)
                putExtra("should_show_feedback", false)
                putExtra("started_from_live_course", false)
                putExtra("is_from_deeplink", false)
                putExtra("is_from_non_course_lesson", false)
            }
            context.startActivity(intent)
        }

        fun startWithFeedback(context: Context, testId: String, courseId: String, attemptNo: Int, isReattemptTest: Boolean, isFromTestAttempt: Boolean, pdfId: String?) {
            val intent = Intent(context, TestAnalysis2Activity::class.java)
            intent.apply {
                putExtra("key_test_id", testId)
                putExtra("should_show_feedback", true)
                // The two cases work like this: a courseId of "" omits course_id and sets
                // started_from_live_course false, while "c1" stores course_id c1 and sets it true.
                if (courseId != "") {
                    putExtra("course_id", courseId)
                    putExtra("started_from_live_course", true)
                } else {
                    putExtra("started_from_live_course", false)
                }
                putExtra("is_from_deeplink", false)
                putExtra("is_from_non_course_lesson", false)
                putExtra("attempt_no", attemptNo)
                putExtra("is_reattemept_test", isReattemptTest)
                putExtra("is_from_test_attempt", isFromTestAttempt)
                // pdfId may be null; the extra is still written and holds null.
                putExtra("pdf_Id", pdfId)
            }
            context.startActivity(intent)
        }

        /**
         * The nullable section and course fields are added only when non-null, so absent ones stay
         * unset instead of being stored as null; testId is written even when it is null.
         */
        fun startDemoModule(context: Context, testId: String?, isDemoModule: Boolean, sectionName: String?, sectionId: String?, courseId: String?, courseName: String?, instanceFrom: String?) {
            val intent = Intent(context, TestAnalysis2Activity::class.java)
            intent.apply {
                putExtra("key_test_id", testId)
                putExtra("should_show_feedback", false)
                putExtra("started_from_live_course", true)
                putExtra("is_from_deeplink", false)
                sectionName?.let { putExtra("section_name", it) }
                sectionId?.let { putExtra("section_id", it) }
                courseId?.let { putExtra("course_id", it) }
                courseName?.let { putExtra("course_name", it) }
                instanceFrom?.let { putExtra("instance_from", it) }
                putExtra("is_demo_module", isDemoModule)
                putExtra("is_from_non_course_lesson", false)
            }
            context.startActivity(intent)
        }
    }
}
