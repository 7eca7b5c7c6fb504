/*
 * Shows a test series sections screen inside one fragment and handles purchases made from it. An
 * intent from the companion launchers or a browser deep link carries a TestSeriesSectionsBundle in
 * the extras. Only logged-in users get the view models and fragment built; everyone else is sent
 * to language selection. Payment callbacks inherited from BasePaymentActivity, and EventBus events
 * received while resumed, tell the fragment about success, set the shared view model's forceReload
 * flag and report the purchase through trackPurchase, which skips a transaction id it has already
 * reported. A TEST_FRAGMENT refresh request seen during the activity's life makes onDestroy post a
 * TEST_SERIES_FRAGMENT refresh.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.razorpay.PaymentData
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.base_test_series.testSeriesSections.TestSeriesSectionsBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetDismissBundle
import com.dornerio.tbapp.models.events.tb_super.EventPreSyriLinItemClicked
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.EmptyPaymentHolder
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage.SelectLangActivity
import app.analytics.events.EcommercePurchaseEvent as ProductPurchaseEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.PurchasedEvent2
import app.analytics.events.PurchasedSubscriptionEvent
import app.analytics.PurchaseEventBuilder
import app.analytics.LearningProgress
import app.api.MarkerService
import app.dashboard2.DashboardView
import app.valtara.LegacyModule
import app.prefs.AppPrefs
import app.testseries.sections.ActivityViewModel
import app.testseries.sections.SectionsViewModelFactory
import app.testseries.sections.TestSeriesSectionsViewModel
import de.greenrobot.event.EventBus
import java.util.Date

class TestSeriesSectionsActivity : BasePaymentActivity() {

    /**
     * Assigned only in initFragment, so reading it in a payment callback before init has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var testSeriesSectionsFragment: TestSeriesSectionsFragment
    private lateinit var viewModel: TestSeriesSectionsViewModel
    private lateinit var testSeriesSectionsSharedViewModel: ActivityViewModel

    /**
     * Set by onEventMainThread(RefreshFragment) and read once in onDestroy; nothing resets it.
     */
    private var shouldRefreshFragment = false
    /**
     * Filled from the launch bundle in initFragment; it stays empty when the intent carries no
     * bundle.
     */
    private var testSeriesId: String = ""
    /**
     * Set whenever handleDeepLink runs, even if the link is then rejected.
     */
    private var isFromBrowser = false

    /**
     * Both onCreate and onNewIntent route here. The deep link is parsed before init because it
     * stores its bundle in the activity's own intent, which initFragment then reads.
     */
    private fun handleIntent(intent: Intent?) {
        if (AppPrefs.isLoggedIn) {
            if (Intent.ACTION_VIEW == intent?.action && intent.dataString != null) {
                handleDeepLink(intent.dataString)
            }
            init()

        } else {
            // This activity is not finished here, so it stays on the back stack behind language
            // selection.
            startActivity(Intent(this, SelectLangActivity::class.java))
        }
    }

    /**
     * Example: a link whose path is /series/abc123 has segments [series, abc123], so abc123
     * becomes the id. A path with fewer than two segments opens the dashboard and finishes, but
     * handleIntent still calls init afterwards.
     */
    private fun handleDeepLink(dataString: String?) {
        isFromBrowser = true
        if (dataString != null) {
            // Despite the name, this holds the list of path segments, not a Uri.
            val uri = Uri.parse(dataString).pathSegments

            // The test series id is the second path segment
            if (uri.size >= 2) {
                val testSeriesId = uri[1]

                val bundle = createBundle(testSeriesId)
                // Writes into the activity's intent rather than the one passed to handleIntent;
                // initFragment and passTestSeriesIdToFragment both read from there.
                intent.putExtra(TestSeriesSectionsFragment.testSeriesBundleKey, bundle)
            } else {
                LegacyModule.sendToChannel(Triple(this, "", LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY))
                finish()
            }
        }
    }

    /**
     * Runs after a goal transaction succeeds. It sends a dismiss bundle on the payment channel,
     * refreshes the fragment, raises forceReload and, only when the fragment exposes a goalId,
     * opens the post-goal enrollment screen for it.
     */
    private fun afterCompletePayment() {
        val tBPassBottomSheetDismissBundle = TBPassBottomSheetDismissBundle(true)
        PaymentModule.initPaymentChannel(Pair(this, tBPassBottomSheetDismissBundle))
        testSeriesSectionsFragment.onPaymentSuccess(false)
        testSeriesSectionsSharedViewModel.forceReload.value = true
        testSeriesSectionsFragment.goalId?.let {
            PostGoalEnrollmentActivity.launcher.start(this, it, "", false)
        }
    }

    private fun init() {
        // The view models are created before the fragment is added.
        initViewModel()
        initFragment()
    }

    private fun initFragment() {
        // The bundle is optional. When it is absent, testSeriesId keeps its previous value, and
        // the fragment still receives every extra.
        val bundle = intent.extras?.get(TestSeriesSectionsFragment.testSeriesBundleKey) as TestSeriesSectionsBundle?
        if (bundle != null) {
            testSeriesId = bundle.testSeriesId
        }
        testSeriesSectionsFragment = TestSeriesSectionsFragment.newInstance(intent.extras)

        // replace drops any fragment already in the container, so each init call adds a fresh
        // instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, testSeriesSectionsFragment, TestSeriesSectionsFragment.getFragmentTag())
            .commit()
    }

    private fun initViewModel() {
        // Both view models are scoped to this activity, so later get calls on this activity return
        // the same instances.
        viewModel = ViewModelProvider(this, SectionsViewModelFactory(this)).get(TestSeriesSectionsViewModel::class.java)
        testSeriesSectionsSharedViewModel = ViewModelProviders.of(this).get(ActivityViewModel::class.java)
    }

    /**
     * The product name comes from the test series when one is present, otherwise from the pass
     * title. With a pass, isOnOffer is set from the offer metadata before tracking, so
     * PurchasedEvent carries it. Any exception is only logged, and the steps after the failing one
     * are skipped.
     */
    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        try {
            razorpayObject = razorpayObject

            razorpayObject.courseResponse
            val tbPass = razorpayObject.tbPass
            razorpayObject.valneTro
            val testSeries = razorpayObject.testSeries
            var productName = ""
            // The enrollment screen and tracking run only when the payment holds a test series or
            // a pass.
            if (testSeries != null || tbPass != null) {
                if (testSeries != null) {
                    productName = testSeries.details.name
                } else if (tbPass != null) {
                    razorpayObject.isOnOffer = (tbPass.testPassOffersMetadata != null && tbPass.testPassOffersMetadata.isOfferAvailable)
                    productName = tbPass.title
                }
                openPostEnrollmentScreen(razorpayObject, productName)

                // The pass wins for tracking while the test series wins for the name. With both
                // set, the name comes from the series but the pass is the tracked model.
                if (tbPass != null)
                    trackPurchase(razorpayObject, tbPass)
                else
                    trackPurchase(razorpayObject, testSeries)
            }
            // A pass purchase also sends the bundle's test series id to the fragment.
            if (tbPass != null) {
                passTestSeriesIdToFragment()
            }
        } catch (e: Exception) {
            Log.e("TestSeriesSections", "onPaymentSuccessError")
        }
    }

    /**
     * Does nothing when the intent has no bundle under the key, or when the fragment found by tag
     * is not a TestSeriesSectionsFragment.
     */
    private fun passTestSeriesIdToFragment(){
        if (intent != null && intent.extras != null && intent.extras!!.containsKey(TestSeriesSectionsFragment.testSeriesBundleKey)) {
            val bundle = intent.extras?.get(TestSeriesSectionsFragment.testSeriesBundleKey) as TestSeriesSectionsBundle
            val testSeriesId =  bundle.testSeriesId

            val fragment = supportFragmentManager.findFragmentByTag("TestSeriesSectionsFragment")
            if (fragment is TestSeriesSectionsFragment) {
                fragment.updateTestSeriesId(testSeriesId)
            }
        }
    }

    private fun openPostEnrollmentScreen(razorpayObject: RazorpayObject, productName: String) {
        val transId = razorpayObject.transId
        // The {productName} placeholder in the resource string is replaced with the name, for
        // example "Maths Series".
        val message = getString(com.dornerio.tbapp.resource_module.R.string.congrats_purchase_successfull_for_x)
            .replace("{productName}", productName)
        val buttonText = getString(com.dornerio.tbapp.resource_module.R.string.go_to_tests)

        // Starts from baseContext with fixed empty strings, 0 and false as arguments.
        PostEnrollmentInfoActivity.launcher.start(
            baseContext,
            "",
            "",
            "",
            0,
            "",
            false
        )
    }

    /**
     * Reports to the fragment, raises forceReload, then tracks the purchase only when a payment
     * response exists.
     */
    override fun tbPassPurchased() {

        testSeriesSectionsFragment.onPaymentSuccess()
        testSeriesSectionsSharedViewModel.forceReload.value = true
        paymentResponse?.let {
            trackPurchase(razorpayObject, it)
        }

    }

    /**
     * Builds the ecommerce purchase event from the pass, with a product list holding only that
     * pass and fixed "GlobalPass" type and category.
     */
    private fun triggerPurchaseEvent(rzp: RazorpayObject) {
        val tbPass = rzp.tbPass

        val purchaseEventBuilder = PurchaseEventBuilder().apply {
            setProducts(ArrayList<Any?>().apply { add(tbPass) })
            setProductId(tbPass._id)
            setProductType("GlobalPass")
            setOldCost(tbPass.oldCost)
            setCouponCode(tbPass.couponCode)
            setProductName(tbPass.title)
            setCurrency(rzp.currency)
            setCost(tbPass.cost)
            setDurationInDays(tbPass.durationInDays)
            setItemType("product")
            setPassType(tbPass.type)
            setCategory("GlobalPass")
        }
        AnalyticsRouter.trackEvent(ProductPurchaseEvent(purchaseEventBuilder), this)
    }

    private fun triggerPurchaseSubscriptionEvent(rzp: RazorpayObject) {

        val tbPass = rzp.tbPass

        val learningProgress = LearningProgress().apply {
            score = (rzp.amount / 100).toDouble()
            level = tbPass._id
            title = rzp.transId
            chapter = rzp.currency
            // The current screen name's {courseName} placeholder is filled with the pass title.
            status = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", tbPass.title)
            source = tbPass.titles
            subject = tbPass.couponCode
            count = 1
            index = tbPass.durationInDays
            ratio = tbPass.oldCost.toDouble()
        }
        AnalyticsRouter.trackEvent(PurchasedSubscriptionEvent(learningProgress), this)
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Other screens listening on the bus are told to reload the test series fragment only if a
        // refresh was requested.
        if (shouldRefreshFragment) {
            EventBus.getDefault().post(RefreshFragment(ClassToReload.TEST_SERIES_FRAGMENT))
        }
    }

    /**
     * Reacts only to the success key. It updates the fragment, then finishes this activity and
     * starts it again with the same intent.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            passTestSeriesIdToFragment()
            testSeriesSectionsFragment.onPaymentSuccess()
            testSeriesSectionsSharedViewModel.forceReload.value = true
            finishAndStart(this, intent)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_series_sections_activity)

        // Routing the first intent through onNewIntent makes first launch and later deliveries
        // share handleIntent. Bus registration happens in onResume, not here.
        onNewIntent(intent)
    }

    override fun openAllPaymentActivity(toPurchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(toPurchaseModel.apply {
            // The purchase model's title fills the {courseName} placeholder in the screen name
            // before the payment screen opens.
            screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", title)
        })
    }

    fun onEventMainThread(refreshFragment: RefreshFragment) {
        // Any other ClassToReload value is ignored.
        if (refreshFragment.enum == ClassToReload.TEST_FRAGMENT) {
            shouldRefreshFragment = true
        }
    }

    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()
        // Opens the post-enrollment screen with fixed arguments, then finishes; an exception from
        // finish is swallowed.
        PostEnrollmentInfoActivity.launcher.start(this, "", "", "", 3, "", false, "", false,false,true)
        try {
            finish()
        } catch (e: Exception) {
        }
    }

    override fun onPaymentError(i: Int, s: String?, paymentData: PaymentData?) {
        super.onPaymentError(i, s, paymentData)
    }

    /**
     * Follows the same steps as tbPassPurchased after the base class has handled the payment.
     */
    override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
        super.onPaymentSuccess(s, paymentData)
        testSeriesSectionsFragment.onPaymentSuccess()
        testSeriesSectionsSharedViewModel.forceReload.value = true
        (paymentResponse)?.let {
            trackPurchase(razorpayObject, it)
        }


    }

    protected override fun onPause() {
        super.onPause()
        // Unregistering here means no bus events reach this activity while it is paused.
        EventBus.getDefault().unregister(this)
    }

    protected override fun onResume() {
        super.onResume()
        // The isRegistered check avoids registering twice. registerSticky delivers the latest
        // sticky events, such as an EmptyPaymentHolder, on registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this)
        }
    }


    /**
     * Synchronized on the activity, so overlapping callbacks run the duplicate check one at a
     * time. A TBPass supplies id, expiry, validity, stopEvents and "GlobalPass" types. A
     * TestSeries supplies only its id. Any other model leaves these fields empty.
     */
    @Synchronized
    fun trackPurchase(razorpayObject: RazorpayObject, purchaseModel: Any) {
        var pid: String
        var expiryDate: Date? = null
        var courseValidity: Long = 0
        var coursePricingType: String
        var productType: String
        var stopEvents = false

        if (purchaseModel is TBPass) {
            pid = purchaseModel._id

            expiryDate = purchaseModel.expiryDate
            courseValidity = purchaseModel.validity
            stopEvents =  purchaseModel.stopEvents
            coursePricingType = "GlobalPass"
            productType = "GlobalPass"
        } else if (purchaseModel is TestSeries) {
            pid =purchaseModel.details.id
            coursePricingType = ""
            productType = ""

        } else {
            pid = ""
            coursePricingType = ""
            productType = ""
            stopEvents = false
        }
        // The id is saved before any event is sent. For example, if both onCompletePaymentResponse
        // and onPaymentSuccess report transaction T1, the second call only records a Crashlytics
        // exception and returns.
        if (razorpayObject.transId.equals(AppPrefs.lastTransactionId, ignoreCase = true)) {
            FirebaseCrashlytics.getInstance().recordException(Exception("PurchaseEvent fired multiple times : tid = " + razorpayObject.transId + ", userId = " + AppPrefs.userId))
            return
        }
        AppPrefs.saveLastTransactionId(razorpayObject.transId)
        // The amount is divided by 100 before being passed, the same scaling used for the other
        // events.
        AnalyticsRouter.trackEvent(PurchasedEvent(AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED, razorpayObject.transId, razorpayObject.description, pid, null, null, razorpayObject.amount / 100, 1, false, expiryDate,
                courseValidity, stopEvents, coursePricingType, productType, "", "", razorpayObject.isOnOffer), this)

        // These attributes are read from razorpayObject.tbPass whatever purchaseModel was passed.
        val attributes = PurchasedEventAttributes()
        attributes.setTransID(razorpayObject.transId)
        attributes.setProductName(razorpayObject.tbPass.title)
        attributes.setProductID(razorpayObject.tbPass._id)
        attributes.setFinalAmount((razorpayObject.amount / 100).toDouble())
        attributes.setEcard("false")
        attributes.setCoupon(razorpayObject.tbPass.couponCode)
        attributes.setCurrency(razorpayObject.currency)
        attributes.setScreen(AnalyticsRouter.getCurrentScreenName().replace("{courseName}", razorpayObject.tbPass.title))
        attributes.setProductCategory(razorpayObject.tbPass.type)
        attributes.setProductType(razorpayObject.tbPass.type)

        AnalyticsRouter.trackEvent(PurchasedEvent2(attributes), this)
        // The ecommerce and subscription events follow, so one new transaction sends four
        // analytics events.
        triggerPurchaseEvent(razorpayObject)
        triggerPurchaseSubscriptionEvent(razorpayObject)
    }

    protected override fun onStart() {
        super.onStart()
    }

    protected override fun onStop() {
        super.onStop()
    }

    fun onEventMainThread(event: EventPreSyriLinItemClicked) {
        // The suggestion is saved before navigating, so the dashboard opens the goal selection
        // page; the task is cleared and this activity finishes.
        AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
        LegacyModule.sendToChannel(Triple(this, "", LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY_CLEAR_TASK))
        finish()

    }

    override fun onUiChangeShowGoalTransactionSuccess(obj: Any?) {
        super.onUiChangeShowTransactionSuccess(obj)
        // Only a Boolean true continues; null, false or any other type stops after the base call.
        if (obj is Boolean && obj) {
            afterCompletePayment()
        }
    }


    fun onEvent(baseSuperPaymentEvent: EmptyPaymentHolder) {
        testSeriesSectionsFragment.onPaymentSuccess(false)
        testSeriesSectionsSharedViewModel.forceReload.value = true
        // Removing the sticky event stops the next registerSticky in onResume from delivering it
        // again.
        EventBus.getDefault().removeStickyEvent(baseSuperPaymentEvent)
    }



    /**
     * Every launcher builds a bundle, hides the share button when launched from a MarkerService
     * context, and starts the activity.
     */
    companion object Launcher {

        fun launchForTestSeries(context: Context, testSeriesId: String) {
            val bundle = createBundle(testSeriesId)
            // The share button is hidden when the caller is a MarkerService, or a DashboardView
            // whose fragment is one.
            if (context is MarkerService || (context is DashboardView && context.fragment is MarkerService)) {
                bundle.showShareBtn = false
            }
            startWithBundle(context, bundle)
        }

        /**
         * Goal fields default to null and isSuper to false, as in launchForTestSeries.
         */
        private fun createBundle(
            testSeriesId: String,
            goalId: String? = null,
            goalTitle: String? = null,
            isSuper: Boolean = false
        ): TestSeriesSectionsBundle {
            return TestSeriesSectionsBundle(testSeriesId, goalId = goalId, isSuper = isSuper, goalTitle = goalTitle)
        }

        /**
         * Only the first test series id is used; a null or empty list launches nothing.
         */
        fun launchForSectionTest(context: Context, testSeriesSectionTest: TestSeriesSectionTest) {
            if (!testSeriesSectionTest.testSeriesIds.isNullOrEmpty()) {
                val testSeriesId = testSeriesSectionTest.testSeriesIds?.get(0)
                val bundle = testSeriesId?.let {
                    createBundle(
                        testSeriesId,
                        testSeriesSectionTest.goalId,
                        testSeriesSectionTest.goalTitle,
                        testSeriesSectionTest.isSuper
                    )
                }
                if (context is MarkerService || (context is DashboardView && context.fragment is MarkerService)) {
                    if (bundle != null) {
                        bundle.showShareBtn = false
                    }
                }
                if (bundle != null) {
                    startWithBundle(context, bundle)
                }
            }
        }

        /**
         * The id and goal fields come from the live panel's own TestSeries model.
         */
        fun launchForLiveTestSeries(context: Context, testSeries: com.dornerio.tbapp.models.livePanel.model.TestSeries) {
            val bundle = createBundle(
                testSeries.id,
                testSeries.goalId,
                testSeries.goalTitle,
                testSeries.isSuper
            )
            if (context is MarkerService || (context is DashboardView && context.fragment is MarkerService)) {
                bundle.showShareBtn = false
            }
            startWithBundle(context, bundle)
        }

        private fun startWithBundle(context: Context, testSeriesSectionsBundle: TestSeriesSectionsBundle) {
            val testSeriesSectionsIntent = Intent(context, TestSeriesSectionsActivity::class.java)
            // The bundle goes under the same key that initFragment and passTestSeriesIdToFragment
            // read back.
            testSeriesSectionsIntent.putExtra(TestSeriesSectionsFragment.testSeriesBundleKey, testSeriesSectionsBundle)
            context.startActivity(testSeriesSectionsIntent)
        }

        private fun finishAndStart(context: Context?, intent: Intent) {
            // Acts only when the context is this activity; any other context is ignored.
            if (context is TestSeriesSectionsActivity) {
                context.finish()
                context.startActivity(intent)
            }
        }
    }


}
