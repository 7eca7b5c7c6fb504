/*
 * Hosts the selling screen for a single course. It reads start parameters and deep links into
 * companion-object fields, builds a VelviRaFragment from them, and reports payment results to
 * analytics. onCreate fixes the order: readStartParams fills the fields from the "startBundle"
 * extra, then onNewIntent lets a deep-link path override the course id and may forward to module,
 * live-class or lesson targets, and only then are the view models and the fragment created.
 * Payment callbacks from BasePaymentActivity and onActivityResult both lead into
 * sendPurchasedEvents, which sends a transaction's events at most once by checking the last
 * transaction id in AppPrefs.
 */
package com.dornerio.tbapp.select.velviRa

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import analyticsbuilders.PurchaseCompletedEventBuilder
import app.analytics.PurchaseEventBuilder
import app.analytics.events.PassEventInfo
import app.analytics.events.EcommercePurchaseEvent
import analyticsevents.PurchaseCompletedEvent
import app.analytics.events.PurchasedEvent2

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateHelper as DateDiffUtils
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaStartParams
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.CouponRepo
import com.dornerio.tbapp.resource_module.R as resourceModuleR
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity

import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel

import velvira.VelviRaViewModel

import de.greenrobot.event.EventBus

import app.ui3.Event

import io.intercom.android.sdk.Intercom

import app.prefs.AppPrefs

import app.ui3.ToastUtils

import tracker.AnalyticsTracker

import app.paging.FragmentHelper
import app.paging.toLiveData

import app.paging.ViewModelFactory

class VelviRaActivity : BasePaymentActivity() {

    /**
     * Created in initViewModel through its own factory; it is lateinit, so it must not be read
     * before onCreate has called that method.
     */
    lateinit var courseViewModel: CouponCodeViewModel
    /**
     * Set only by initFragment when a course id is present, and left unset when that method
     * finishes the activity instead; back handling, the event handlers and the analytics methods
     * all read it.
     */
    lateinit var fragment: VelviRaFragment
    private lateinit var sellingViewModel: CouponViewModel

    /**
     * Read once, when the activity is constructed, from AnalyticsConfig.isIntercomEnabled(); both
     * Intercom launcher methods do nothing while it is false.
     */
    private val analyticsEnabled = AnalyticsConfig.isIntercomEnabled()

    /**
     * The viewModels() delegate creates this lazily on first access, which happens in
     * observeViewModelState.
     */
    val activityViewModel: VelviRaViewModel by viewModels()

    /**
     * Runs from onPause, so the launcher is hidden whenever the screen leaves the foreground; it
     * also records in AppPrefs that the chat is closed.
     */
    private fun hideIntercomLauncher() {
        if (analyticsEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)

            AppPrefs.setIntercomChatOpened(false)
        }
    }

    /**
     * Depends on readStartParams and parseDeepLink having run first, because every argument comes
     * from the companion fields they fill.
     */
    private fun initFragment() {

        // With no course id there is nothing to show, so the activity closes and no fragment is
        // created.
        if (courseId == null || courseId!!.isEmpty()) {
            finish()
        } else {
            // Each companion field is copied into the bundle under a key with the same name as the
            // field.
            val args = Bundle()

            args.putString("courseId", courseId)
            args.putBoolean("isDeepLink", isDeepLink)
            args.putString("couponCode", couponCode)
            args.putBoolean("isSkilledCourse", isSkilledCourse)
            args.putString("fromScreen", fromScreen)
            args.putString("moduleId", moduleId)
            args.putString("moduleType", moduleType)
            args.putBoolean("isDemoDeepLink", isDemoDeepLink)

            // The fragment is reused if one is already attached, for example after recreation, so
            // a second copy is not added.
            fragment =
                (supportFragmentManager.findFragmentById(R.id.course_selling_fl) as VelviRaFragment?)
                    ?: VelviRaFragment.newInstance(
                        args
                    ).also {
                        // Only a newly created fragment is added to course_selling_fl; a fragment
                        // that was found is already attached there.
                        FragmentHelper.addFragment(this, R.id.course_selling_fl, it)
                    }
        }
    }

    /**
     * Uses the course duration field first and falls back to the calendar span between classFrom
     * and classTill; both purchase analytics methods send this value as the number of days.
     */
    private fun getClassDurationDays(product: Product): Int {
        val classFrom = AppUtils.parseServerTime(product.classProperties.classType.classFrom)
        val classTill = AppUtils.parseServerTime(product.classProperties.classType.classTill)
        var classDurationDays = 0
        // For example, 2,592,000,000,000,000 ns divided by 1,000,000,000 gives 2,592,000 s, and
        // dividing that by 86,400 gives 30 days; anything under one full day truncates to 0.
        if (product.classProperties.classType.getCourseDuration() != null) {
            // course duration is in nanoseconds
            classDurationDays = product.classProperties.classType.getCourseDuration().div(1000000000).div(86400).toInt()
        }
        // A null duration, or one that comes out at zero or less, falls back to the rounded-up day
        // count between the two parsed class times.
        if (classDurationDays <= 0) {
            classDurationDays = DateDiffUtils.getDaysBetweenCeil(classTill, classFrom)
        }
        return classDurationDays
    }

    /**
     * ViewModelProvider returns the instance this activity already holds when there is one, so the
     * CouponRepo factory lambda runs only when no instance exists yet.
     */
    fun initViewModel() {
        sellingViewModel = ViewModelProvider(this).get(CouponViewModel::class.java)
        courseViewModel = ViewModelProvider(this, ViewModelFactory(CouponCodeViewModel::class) {
            CouponCodeViewModel(CouponRepo())
        }).get(CouponCodeViewModel::class.java)
    }

    /**
     * For request 600 the outcome depends on the result code; request 1000 with RESULT_OK only
     * shows an enrolment toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 600) {
            when (resultCode) {
                // Result 602 reports the purchase; any exception raised while building the events
                // is logged and swallowed, so it cannot crash the screen.
                602 -> try {
                    (this as BasePaymentActivity).razorpayObject = razorpayObject
                    sendPurchasedEvents(razorpayObject)
                } catch (e: Exception) {
                    Log.e("VelviRaActivity", "onPaymentSuccessError")
                }
                // Result 603 reopens Razorpay checkout with the stored payment response, and does
                // nothing when that response is null.
                603 -> {
                    paymentResponse?.let {
                        setupRazorpayCheckout(it)
                    }
                }
                else -> ToastUtils.showToast(
                    this,
                    getString(resourceModuleR.string.transaction_could_not_be_completed)
                )
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            Toast.makeText(this, "Course Enrolled Successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each press does exactly one thing, checked in this order: leave landscape, pop a back-stack
     * entry, show the callback dialog, finish, or show the skill coupon sheet.
     */
    override fun onBackPressed() {
        when {
            // In landscape the press only rotates the screen back to portrait and does not leave
            // it.
            isLandScape -> FragmentHelper.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            else -> {
                val isCoursePurchased = fragment.isCoursePurchased2()
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else if (!isCoursePurchased && fragment.hasPredefinedProducts()) {
                    fragment.showCallbackDialog()
                } else if (fragment.hasPredefinedProducts() || isCoursePurchased) {
                    finish()
                } else {
                    fragment.showSkillCouponSheet()
                }
            }
        }
    }

    /**
     * Reports the purchase when the base class delivers a completed payment response, rather than
     * an activity result.
     */
    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        try {
            (this as BasePaymentActivity).razorpayObject = razorpayObject
            // When the payment includes a pass, isOnOffer is taken from the pass's offer metadata,
            // with false used when the metadata or the flag is missing; this happens before the
            // events read the object.
            razorpayObject.tbPass?.let { tbPass ->
                razorpayObject.isOnOffer = tbPass.testPassOffersMetadata?.isOfferAvailable ?: false
            }
            sendPurchasedEvents(razorpayObject)
        } catch (e: Exception) {
            Log.e("VelviRaActivity", "onPaymentSuccessError")
        }
    }

    /**
     * Start params are read before onNewIntent so that a deep-link course id can replace them, and
     * both run before initFragment, which reads the resulting course id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.course_selling_activity)
        readStartParams()
        // The launching intent goes through the same handler as later intents, so deep-link
        // parsing and forwarding also apply on first creation.
        onNewIntent(intent)
        initViewModel()
        initFragment()

        observeViewModelState()
    }

    /**
     * Pairs with the registration in onStart; the activity stays registered across onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Under the greenrobot EventBus naming convention this handler runs on the main thread; only
     * the free-payment completion type opens post-enrollment.
     */
    fun onEventMainThread(event: EventSuccess) {
        if (event.type == EventSuccess.TYPE.PAYMENT_COMPLETED_FREE) {
            fragment.openPostEnrollment()
        }
    }

    /**
     * Re-parses the data URI on every call, then forwards to each target whose flag is set. The
     * flags live in the companion object, so they keep values from earlier launches until
     * something overwrites them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseDeepLink(intent?.dataString)
        // Opens the module curriculum screen with a fade transition, with a start position of 0
        // and an empty string argument.
        if (isDemoDeepLink) {
            SelectCourseCurriculumActivity.startModule(
                this,
                courseId.orEmpty(),
                0,
                "",
                moduleId.orEmpty(),
                moduleType.orEmpty(),
                isDemoDeepLink,
                isSkilledCourse
            )
            overridePendingTransition(resourceModuleR.anim.fade_in, resourceModuleR.anim.fade_out)
        }

        if (isLiveClassDeeplink) {
            // Fills the course and module ids from the companion fields, marks the params as a
            // deep link, and posts them with the base context to AnalyticsTracker.
            CourseVideoActivityParams().apply {
                courseId = VelviRaActivity.courseId.orEmpty()
                moduleId = VelviRaActivity.moduleId.orEmpty()
                this.isDeeplink = true
                AnalyticsTracker.post(Pair(baseContext, this))
                overridePendingTransition(resourceModuleR.anim.fade_in, resourceModuleR.anim.fade_out)
            }
        }

        if (isLessonDeeplink) {
            // Same as the live-class branch, but builds lesson explore params instead.
            LessonExploreActivityParams().apply {
                courseId = VelviRaActivity.courseId.orEmpty()
                moduleId = VelviRaActivity.moduleId.orEmpty()
                this.isDeeplink = true
                AnalyticsTracker.post(Pair(baseContext, this))
                overridePendingTransition(resourceModuleR.anim.fade_in, resourceModuleR.anim.fade_out)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hideIntercomLauncher()
    }

    /**
     * The check is needed because onStart runs again after each onStop, and EventBus refuses a
     * second registration of the same subscriber.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The fragment's course views are reset before post-enrollment is opened.
     */
    override fun onUiChangeShowTransactionSuccess(response: Any?) {
        super.onUiChangeShowTransactionSuccess(response)
        fragment.resetCourseViews()
        fragment.openPostEnrollment()
    }

    /**
     * For example, a title of "Physics" gives the screen "Specific Select Course - Physics"; the
     * purchase model is changed in place before it is launched.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract
            .launch(
                purchaseModel.apply {
                    screen = "Specific Select Course - {courseName}".replace(
                        "{courseName}",
                        title
                    )
                }
            )
    }

    /**
     * A dialog event can show the Intercom launcher; the activity is the lifecycle owner, so
     * delivery follows its lifecycle.
     */
    fun observeViewModelState() {
        activityViewModel.getDialogEvent().toLiveData().observe(this) { event ->
            handleIntercomVisibility(this, event)
        }
    }

    /**
     * After the base class removes the coupon, the fragment's view models are reset.
     */
    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()
        fragment.resetViewModels()
    }

    /**
     * Compares transId, ignoring case, with the last saved id. A repeated id only records a
     * Crashlytics exception carrying the transaction and user ids. Reads product data from the
     * fragment's loaded response.
     */
    fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // events are sent only once per transaction
        if (razorpayObject.transId.equals(AppPrefs.getLastTransactionId(), ignoreCase = true)
                .not()
        ) {
            // The id is saved before any event is sent, so a failure partway through still blocks
            // a resend for the same transaction.
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            val product = fragment.velviRaResponse.courseResponse.data.product
            val screenName = "Specific Select Course - {courseName}".replace(
                "{courseName}",
                product.titles
            )
            AnalyticsRouter.trackScreen(
                PassEventInfo(
                    screenName
                ),
                this
            )
            // new purchased event
            val purchasedEventAttributes = PurchasedEventAttributes().apply {
                transID = razorpayObject.transId
                productName = product.titles
                productID = product.id
                // The amount is divided by 100; for example, 49900 becomes 499.
                finalAmount = (razorpayObject.amount / 100).toDouble()
                ecard = false.toString()
                coupon = razorpayObject.courseResponse.couponCode
                currency = razorpayObject.currency
                // Any {courseName} placeholder left in the current screen name is replaced with
                // the product title.
                screen = AnalyticsRouter.getCurrentScreenName().replace(
                    "{courseName}",
                    product.titles
                )
                productCategory = "selectCourse"
                productType = "selectCourse"
            }
            AnalyticsRouter.trackEvent(PurchasedEvent2(purchasedEventAttributes), this)

            // The ecommerce purchase event and the purchase-completed event follow, both built
            // from the same product.
            triggerPurchaseEvent(razorpayObject)
            sendPurchaseAnalytics(razorpayObject)
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "PurchaseEvent fired multiple times : tid = ${razorpayObject.transId}, " +
                        "userId = ${AppPrefs.getUserId()}"
                )
            )
        }
    }

    /**
     * Any String posted on EventBus is handled as a back press, whatever its content.
     */
    fun onEventMainThread(screen: String) {
        onBackPressed()
    }

    /**
     * Overwrites the companion fields only when a "startBundle" extra is present; otherwise values
     * from an earlier launch remain.
     */
    private fun readStartParams() {
        if (intent != null) {
            val startParams = intent.getParcelableExtra<VelviRaStartParams>("startBundle")
            if (startParams != null) {
                courseId = startParams.courseId
                isDeepLink = startParams.isDeeplink
                couponCode = startParams.couponCode
                fromScreen = startParams.fromScreen
                isDemoDeepLink = startParams.isDemoDeepLink
                isLiveClassDeeplink = startParams.isLiveClassDeeplink
                isLessonDeeplink = startParams.isLessonDeeplink
                moduleId = startParams.moduleId
                moduleType = startParams.moduleType
                isSkilledCourse = startParams.isSkilledCourse
            }
        }
    }

    /**
     * isFromBrowser is set to true on every call, even when there is no data string.
     */
    private fun parseDeepLink(deepLink: String?) {
        isFromBrowser = true
        if (deepLink != null) {
            val uri = Uri.parse(deepLink)
            val segments = uri.pathSegments
            // For example, the path /course/abc/select has the segments [course, abc, select], so
            // courseId becomes abc and isDeepLink is cleared; paths with fewer segments change
            // nothing.
            if (segments.size >= 3) {
                courseId = segments[1]
                isDeepLink = false
            }
        }
    }

    /**
     * Acts only when the event yields unhandled content; true shows the launcher, and false leaves
     * it as it is.
     */
    private fun handleIntercomVisibility(activity: VelviRaActivity, event: Event<Boolean>?) {
        event?.contentIfNotHandled?.let {
            if(it) {
                activity.showIntercomLauncher()
            }
        }
    }

    private fun showIntercomLauncher() {
        if (analyticsEnabled) {
            val client = Intercom.client()
            client.setLauncherVisibility(Intercom.Visibility.VISIBLE)

            // Lifts the launcher 130 dp from the bottom, converted to pixels for the device's
            // density.
            val px = UiUtils.dpToPxStatic(130).toInt()
            client.setBottomPadding(px)
            AppPrefs.setIntercomChatOpened(true)
        }
    }

    /**
     * The ids, prices and category come from the product, the coupon and currency come from the
     * payment, and the duration comes from getClassDurationDays.
     */
    private fun triggerPurchaseEvent(razorpayObject: RazorpayObject) {
        val product = fragment.velviRaResponse.courseResponse.data.product

        AnalyticsRouter.trackEvent(
            EcommercePurchaseEvent(
                PurchaseEventBuilder().apply {
                    setProductId(product.id.toString())
                    setProductType(product.superGroupIDString)
                    setOldCost(product.oldCost.toInt())
                    setCouponCode(razorpayObject.courseResponse.couponCode)
                    setPassType(product.type.toString())
                    setDurationInDays(getClassDurationDays(product))
                    // The list holds a single entry, the product itself.
                    setProducts(arrayListOf<Any>().also { it.add(product) })
                    setProductName(product.titles)
                    setCurrency(razorpayObject.currency)
                    setCost(product.cost.toInt())
                    setItemType("product")
                    setCategory(product.superGroupTitleString)
                }
            ),
            this
        )
    }

    /**
     * Sends quantity as 1 and builds the screen name from the template, not from the current
     * screen.
     */
    private fun sendPurchaseAnalytics(razorpayObject: RazorpayObject) {
        var product = fragment.velviRaResponse.courseResponse.data.product

        AnalyticsRouter.trackEvent(
            PurchaseCompletedEvent(
                PurchaseCompletedEventBuilder().apply {
                    setTransactionId(razorpayObject.transId)
                    setCouponCode(razorpayObject.courseResponse.couponCode)
                    setCurrency(razorpayObject.currency)
                    // Divided by 100 in the same way as finalAmount in sendPurchasedEvents.
                    setAmount(razorpayObject.amount / 100)
                    setProductId(product.id)
                    setProductName(product.titles)
                    setScreen("Specific Select Course - {courseName}".replace("{courseName}", product.titles))
                    setQuantity(1)
                    setDurationDays(getClassDurationDays(product))
                    setOldCost(product.oldCost.toInt())
                }
            ),
            this
        )
    }

    /**
     * These fields hold the screen's start state as static values shared by every instance.
     * readStartParams and parseDeepLink write them, while the launch helpers only pass values
     * through the intent.
     */
    companion object Launcher {
        private var isDeepLink = false
        private var isFromBrowser = false
        private var isSkilledCourse = false
        private var couponCode: String? = ""
        private var courseId: String? = ""
        private var fromScreen: String? = ""
        private var isDemoDeepLink = false
        private var moduleId: String? = ""
        private var moduleType: String? = ""
        private var isLiveClassDeeplink = false
        private var isLessonDeeplink = false

        /**
         * Every launcher ends here. The params go under "startBundle", which readStartParams reads
         * back. A caller-supplied intent is reused with its own target, and a new intent for this
         * activity is built otherwise.
         */
        fun launch(context: Context, startParams: VelviRaStartParams, intent: Intent? = null) {
            val bundle = Bundle().apply {
                putParcelable("startBundle", startParams)
            }
            val nextIntent = intent ?: Intent(context, VelviRaActivity::class.java)
            nextIntent.putExtras(bundle)
            context.startActivity(nextIntent)
        }

        /**
         * Passes only the course id, deep-link flag, source screen and skilled flag; the other
         * params are left as VelviRaStartParams builds them.
         */
        fun launchWithCourse(context: Context, _courseId: String, isDeeplink: Boolean = false, isSkilledCourse: Boolean = false, fromScreen: String = "") {
            launch(context, VelviRaStartParams(_courseId, isDeeplink, fromScreen = fromScreen, isSkilledCourse = isSkilledCourse))
        }

        /**
         * Always passes true as the deep-link flag, along with the module id, module type and demo
         * flag.
         */
        fun launchWithModule(context: Context, _courseId: String, isDemoDeepLink: Boolean, isSkilledCourse: Boolean, moduleId: String, moduleType: String, fromScreen: String) {
            launch(context, VelviRaStartParams(_courseId, true, fromScreen = fromScreen, isSkilledCourse = isSkilledCourse, moduleId = moduleId, moduleType = moduleType, isDemoDeepLink = isDemoDeepLink))
        }

        /**
         * Like launchWithModule, but also sets the live-class and lesson flags that onNewIntent
         * uses to forward.
         */
        fun launchWithOptions(context: Context, _courseId: String, isDemoDeepLink: Boolean, isLiveClassDeeplink: Boolean, isLessonDeeplink: Boolean, isSkilledCourse: Boolean, moduleId: String, moduleType: String, fromScreen: String) {
            launch(context, VelviRaStartParams(_courseId, true, fromScreen = fromScreen, isSkilledCourse = isSkilledCourse, moduleId = moduleId, moduleType = moduleType, isDemoDeepLink = isDemoDeepLink, isLessonDeeplink = isLessonDeeplink, isLiveClassDeeplink = isLiveClassDeeplink))
        }
    }
}
