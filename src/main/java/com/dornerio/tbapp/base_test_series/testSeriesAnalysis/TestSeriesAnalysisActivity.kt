/*
 * Hosts the test series analysis screen in a payment-capable activity and reacts to purchases made
 * from it. On create it reads the "analysis_bundle" extra, builds two view models and puts the
 * landing fragment in the container. The fragment and the shared view model are lateinit, so every
 * payment path relies on that setup having run. Payment results arrive two ways: as overridden
 * callbacks from the base activity, and as EventBus events delivered between onStart and onStop.
 * Each success path tells the fragment and raises the promo banner flag. Completed responses that
 * carry a pass or test series open a post-enrollment screen and send purchase analytics, which
 * trackPurchase keeps from repeating by checking the last stored transaction id.
 */
package com.dornerio.tbapp.base_test_series.testSeriesAnalysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.analytics.LearningProgress
import app.analytics.PurchaseEventBuilder
import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.PurchasedEvent2 as PurchasedAttributesEvent
import app.analytics.events.PurchasedSubscriptionEvent
import app.prefs.AppPrefs
import app.testseries.sections.ActivityViewModel
import app.testseries.sections.SharedViewModelFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.razorpay.PaymentData
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetDismissBundle
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.EmptyPaymentHolder
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import contextbinding.TestSeriesAnalysisViewModel
import de.greenrobot.event.EventBus
import java.util.Date

class TestSeriesAnalysisActivity: BasePaymentActivity() {

    private lateinit var testSeriesSectionsSharedViewModel: ActivityViewModel
    private lateinit var analysisViewModel: TestSeriesAnalysisViewModel
    /**
     * Filled by loadAnalysisBundle before the fragment is built from it; it is an empty bundle,
     * never null, when the extra is missing.
     */
    lateinit var testSeriesAnalysisBundle: Bundle
    /**
     * Set only when initFragment adds a fragment; every payment handler below calls into it, so
     * they need that to have happened.
     */
    private lateinit var testSeriesAnalysisLandingFragment: TestSeriesAnalysisLandingFragment
    /**
     * Raised by a TEST_FRAGMENT refresh event and never cleared; onDestroy reads it to ask the
     * test series list to reload once this screen is gone.
     */
    private var needsRefresh: Boolean = false

    companion object {
        /**
         * Stores the bundle under "analysis_bundle", the same key loadAnalysisBundle reads back,
         * so the two must stay in step.
         */
        fun start(context: Context, bundle: Bundle) {
            Intent(context, TestSeriesAnalysisActivity::class.java).apply {
                putExtra("analysis_bundle", bundle)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Only a Boolean true runs the follow-up; null, false or any other type stops after the super
     * call.
     */
    override fun onUiChangeShowGoalTransactionSuccess(`object`: Any?) {
        super.onUiChangeShowTransactionSuccess(`object`)

        if (`object` is Boolean && `object`) {
            afterCompletePayment()
        }
    }

    /**
     * Publishes a dismiss bundle on the payment channel, updates the fragment without the revamp
     * flow and shows the banner; the goal enrollment screen opens only if the fragment knows a
     * goal id.
     */
    private fun afterCompletePayment() {
        PaymentModule.initPaymentChannel(
            Pair(
                this,
                TBPassBottomSheetDismissBundle(true)
            )
        )
        testSeriesAnalysisLandingFragment.onPaymentSuccess(revampPostPaymentEnable = false)
        testSeriesSectionsSharedViewModel.showPromoBannerLiveData.value = true

        testSeriesAnalysisLandingFragment.goalId?.let {goalId ->
            PostGoalEnrollmentActivity.launcher.start(this, goalId,"", false)
        }
    }

    private fun loadAnalysisBundle() {

        val localBundle = intent.getBundleExtra("analysis_bundle")

        testSeriesAnalysisBundle = localBundle ?: bundleOf()
    }

    /**
     * The bundle must be loaded before initFragment passes it to the new fragment.
     */
    private fun init() {
        loadAnalysisBundle()
        initViewModel()
        initFragment()
    }

    private fun initFragment() {

        // With no extras at all no fragment is added; with extras but no analysis bundle, the
        // fragment gets the empty fallback bundle.
        if (intent.extras != null) {
            val fragment = TestSeriesAnalysisLandingFragment.newInstance(testSeriesAnalysisBundle)
            testSeriesAnalysisLandingFragment = fragment

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }

    }

    private fun initViewModel() {
        // The plain provider gives the activity-scoped shared model; the analysis model needs
        // SharedViewModelFactory, built with this activity.
        testSeriesSectionsSharedViewModel = ViewModelProviders.of(this).get(ActivityViewModel::class.java)
        analysisViewModel = ViewModelProviders.of(this, SharedViewModelFactory(this)).get(TestSeriesAnalysisViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_series_analysis)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (needsRefresh) {
            EventBus.getDefault().post(RefreshFragment(ClassToReload.TEST_SERIES_FRAGMENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so the check lets onStart run
        // again after a restart.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this@TestSeriesAnalysisActivity)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this@TestSeriesAnalysisActivity)
    }

    /**
     * In this EventBus style, onEvent runs on the posting thread; keys other than the success key
     * are ignored.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        // Only a completed payment restarts the screen; the activity finishes and relaunches with
        // the same intent so the analysis reloads with the new purchase.
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            testSeriesAnalysisLandingFragment.onPaymentSuccess()
            testSeriesSectionsSharedViewModel.showPromoBannerLiveData.value = true
            restartActivity(this, intent)
        }
    }

    /**
     * Updates the screen without restarting, then drops the sticky event so the same completion is
     * not handed out again later.
     */
    fun onEvent(baseSuperPaymentEvent: EmptyPaymentHolder) {
        testSeriesAnalysisLandingFragment.onPaymentSuccess(revampPostPaymentEnable = false)
        testSeriesSectionsSharedViewModel.showPromoBannerLiveData.value = true
        EventBus.getDefault().removeStickyEvent(baseSuperPaymentEvent)
    }

    /**
     * Runs on the main thread; other reload targets leave the flag as it is.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        if (refreshFragment.enum == ClassToReload.TEST_FRAGMENT) {
            needsRefresh = true
        }
    }

    /**
     * Finishing first and relaunching with the same intent keeps the original extras, so the new
     * instance loads the same analysis bundle.
     */
    private fun restartActivity(context: Context, intent: Intent) {
        if (context is TestSeriesAnalysisActivity) {
            context.finish()
            context.startActivity(intent)
        }
    }

    private fun showPurchaseSuccess(data: RazorpayObject, title: String) {
        val transId = data.transId
        val message = getString(com.dornerio.tbapp.resource_module.R.string.congrats_purchase_successfull_for_x).replace("{productName}", title)
        val primaryCtaText = getString(com.dornerio.tbapp.resource_module.R.string.go_to_tests)

        // Opens the post-enrollment screen with empty strings, zero and false, started from the
        // base context.
        PostEnrollmentInfoActivity.launcher.start(baseContext, "","","",0,"", false)
    }

    /**
     * Tracking runs only when a payment response exists; that response becomes the product
     * argument, and trackPurchase reads product fields only when it is a TBPass or TestSeries.
     */
    override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
        super.onPaymentSuccess(s, paymentData)
        testSeriesAnalysisLandingFragment.onPaymentSuccess()
        testSeriesSectionsSharedViewModel.showPromoBannerLiveData.value = true
        paymentResponse?.let {
            trackPurchase(razorpayObject!!, it)
        }
    }

    override fun onPaymentError(i: Int, s: String?, paymentData: PaymentData?) {
        super.onPaymentError(i, s, paymentData)
    }

    /**
     * Acts only when the object holds a test series or a pass; any exception, including a null
     * dereference, is logged and swallowed.
     */
    override fun onCompletePaymentResponse(`object`: Any?) {
        super.onCompletePaymentResponse(`object`)
        try {
            this.razorpayObject = razorpayObject
            val data = this.razorpayObject
            data.courseResponse
            val selectedTBPass: TBPass? = data.tbPass
            data.valneTro
            val selectedTestSeries: TestSeries? = data.testSeries

            if (selectedTestSeries != null || selectedTBPass != null) {
                // For the title, the test series wins when both are set; the offer flag is written
                // only in the pass branch and is false when the pass has no offer metadata.
                val title = when {
                    selectedTestSeries != null -> selectedTestSeries.details.name
                    selectedTBPass != null -> {
                        data.isOnOffer = selectedTBPass.testPassOffersMetadata?.isOfferAvailable() ?: false
                        selectedTBPass.title
                    }
                    else -> ""
                }

                showPurchaseSuccess(data, title)

                // Tracking prefers the pass, the reverse of the title order: with both set, the
                // title comes from the test series and the event from the pass.
                if (selectedTBPass != null) {
                    trackPurchase(data, selectedTBPass)
                } else {
                    trackPurchase(data, selectedTestSeries!!)
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("TestSeriesSections", "onPaymentSuccessError")
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            // The screen name comes from the router, with {courseName} replaced by the purchase
            // title.
            screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", this@apply.title)
        })
    }

    //Analytics
    @Synchronized
    fun trackPurchase(data: RazorpayObject, any: Any) {
        // The method is synchronized on the activity, so two callbacks cannot both pass the
        // duplicate check below before either one saves the id.
        var productId = ""
        var expiryDate: Date? = null
        var validity: Long = 0L
        var productCategory = ""
        var type = ""
        var nonConsumable = false
        // A pass fills the id, expiry, validity, non-consumable flag and the GlobalPass type and
        // category; a test series gives only its id; anything else keeps the empty defaults.
        if (any is TBPass) {
            productId = any._id
            expiryDate = any.expiryDate
            validity = any.validity
            nonConsumable = any.stopEvents
            type = "GlobalPass"
            productCategory = "GlobalPass"
        } else if (any is TestSeries) {
            val testSeries: TestSeries = any
            productId = testSeries.details.id
        }
        // A case-insensitive match with the stored id records a non-fatal Crashlytics exception
        // with the transaction and user ids and sends no events.
        if (data.transId.equals(AppPrefs.lastTransactionId, true)) {
            val exception = java.lang.Exception("PurchaseEvent fired multiple times : tid = ${data.transId}, userId = ${AppPrefs.userId}")
            FirebaseCrashlytics.getInstance().recordException(
                exception
            )

        } else {
            // The id is saved before any event is sent, so a repeat is caught even if tracking
            // below throws.
            AppPrefs.saveLastTransactionId(data.transId)

            // The amount is divided by 100, so 49900 is reported as 499.
            AnalyticsRouter.trackEvent(
                PurchasedEvent(
                    AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED, data.transId, data.description, productId, null, null,
                    data.amount / 100, 1, false, expiryDate, validity, nonConsumable,
                    type, productCategory, "", "", data.isOnOffer
                ),
                this
            )
            // These attributes are taken from data.tbPass, whichever product was passed in.
            val attributes = PurchasedEventAttributes()
            attributes.transID = data.transId
            attributes.productName = data.tbPass.title
            attributes.productID = data.tbPass._id
            attributes.finalAmount = (data.amount / 100).toDouble()
            attributes.ecard = "false"
            attributes.coupon = data.tbPass.couponCode
            attributes.currency = data.currency
            attributes.screen =
                AnalyticsRouter.getCurrentScreenName().replace("{courseName}", data.tbPass.title)
            attributes.productCategory = data.tbPass.type
            attributes.productType = data.tbPass.type
            AnalyticsRouter.trackEvent(PurchasedAttributesEvent(attributes), this)
            // The ecommerce and subscription events fire only on this non-duplicate path.
            triggerPurchaseEvent(data)
            triggerPurchaseSubscriptionEvent(data)
        }
    }

    /**
     * Builds the ecommerce event from the pass alone, with the pass object itself as the single
     * entry in the products list.
     */
    private fun triggerPurchaseEvent(data: RazorpayObject) {

        val tbPass = data.tbPass
        val eventbuilderObject = PurchaseEventBuilder()

        val products: ArrayList<Any> = ArrayList()
        products.add(tbPass)
        eventbuilderObject.setProductId(tbPass._id)
        eventbuilderObject.setProductType("GlobalPass")
        eventbuilderObject.setOldCost(tbPass.oldCost)
        eventbuilderObject.setCouponCode(tbPass.couponCode)
        eventbuilderObject.setPassType(tbPass.type)

        eventbuilderObject.setDurationInDays(tbPass.durationInDays)
        eventbuilderObject.setProducts(products)
        eventbuilderObject.setProductName(tbPass.title)
        eventbuilderObject.setCurrency(data.currency)
        eventbuilderObject.setCost(tbPass.cost)
        eventbuilderObject.setItemType("product")
        eventbuilderObject.setCategory("GlobalPass")


        AnalyticsRouter.trackEvent(
            EcommercePurchaseEvent(eventbuilderObject),this
        )
    }

    private fun triggerPurchaseSubscriptionEvent(data: RazorpayObject) {

        val tbPass = data.tbPass

        // The progress fields carry purchase data: title is the transaction id, subject the
        // coupon, chapter the currency, score the amount over 100, level the pass id, index the
        // duration and ratio the old cost.
        val learningProgress = LearningProgress()
        learningProgress.title = data.transId
        learningProgress.subject = tbPass.couponCode
        learningProgress.chapter = data.currency
        learningProgress.score = (data.amount / 100).toDouble()
        learningProgress.level = tbPass._id
        learningProgress.source = tbPass.titles
        // Same screen name as the other events, with {courseName} replaced by the pass title.
        learningProgress.status = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", tbPass.title)
        learningProgress.count = 1
        learningProgress.index = tbPass.durationInDays
        learningProgress.ratio = tbPass.oldCost.toDouble()

        AnalyticsRouter.trackEvent(
            PurchasedSubscriptionEvent(
                learningProgress
            ),this
        )
    }
}
