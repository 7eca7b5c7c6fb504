/*
 * Runs the goal subscription purchase screen. onCreate reads the goal and offer details from the
 * launching intent and shows either the plan list fragment or, for direct payment, the deeplink
 * fragment. View-model events either start a payment for the chosen plan or open the educators
 * screen. Payment results come back through BasePaymentActivity callbacks: a success logs one
 * purchase analytics event per new transaction id and opens the post-enrollment screen, while a
 * failure finishes this screen and relaunches it in deeplink mode when it was a direct payment.
 * goalId must be assigned before the lazily built view model is first read in
 * initViewModelObservers.
 */
package com.dornerio.tbapp.tb_super.ui.goalsubscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.analytics.PurchaseEventBuilder
import app.analytics.events.EcommercePurchaseEvent
import extensions.exhaustive
import app.paging.ViewModelFactory
import app.goalpage.GoalSubscriptionViewModel
import app.obredex.ui.BaseObreDexModule
import app.ui3.UnhandledContentObserver
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionFragment
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity

class GoalSubscriptionActivity : BasePaymentActivity() {

    lateinit var goalId: String

    /**
     * Public to read but written only in onCreate; it is empty when the launching intent has no
     * such extra.
     */
    var subIds = ""
        private set
    private var screen = ""
    private var payMode = ""
    private var partners = ""

    private var couponCode: String = ""

    private var directPayment: Boolean = false

    private lateinit var goalTitle: String

    /**
     * The factory reads goalId and subIds when the view model is first accessed, so any access
     * before onCreate assigns them would throw. After a configuration change the retained view
     * model keeps the values it was built with.
     */
    private val viewModel: GoalSubscriptionViewModel by viewModels {
        ViewModelFactory(GoalSubscriptionViewModel::class) {
            GoalSubscriptionViewModel(
                goalId = goalId,
                subIds = subIds
            )
        }
    }

    /**
     * Set only on first creation and only when directPayment is false, so it stays uninitialized
     * after recreation or on the direct-payment path.
     */
    lateinit var fragment: GoalSubscriptionFragment

    lateinit var subscriptionDeeplinkFragment: GoalSubscriptionDeeplinkFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goal_subscription)
        // A missing id or title aborts creation with an exception. start() defaults the title to
        // an empty string, which passes this check because only an absent extra fails.
        goalId = intent.getStringExtra(GOAL_ID) ?: throw IllegalArgumentException("Goal Id Missing")
        goalTitle =
            intent.getStringExtra(GOAL_TITLE) ?: throw IllegalArgumentException("Goal Title Missing")
        directPayment = intent.getBooleanExtra(DIRECT_PAYMENT, false)
        subIds = intent.getStringExtra(GOAL_SUBS_IDS) ?: ""
        couponCode = intent.getStringExtra(COUPON_CODE) ?: ""
        screen = intent.getStringExtra("screen") ?: ""
        payMode = intent.getStringExtra("pay_mode") ?: ""
        partners = intent.getStringExtra("partners") ?: ""
        // On recreation the FragmentManager restores the existing fragment itself, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            if (!directPayment) {
                // isDeeplink and the appliedFrom values are fixed here whatever the screen extra
                // says.
                fragment = GoalSubscriptionFragment.newInstance(
                    goalId = goalId,
                    goalTitle = goalTitle,
                    subIds = subIds,
                    couponCode = couponCode,
                    isDeeplink = true,
                    screen = screen,
                    appliedFromId = "",
                    appliedFromType = "deeplink",
                    appliedFromFor = "goal",
                    appliedFromComponent = "offer_component",
                    payMode = payMode,
                    partners = partners
                )
                // This commit runs synchronously. The direct-payment branch below uses an
                // asynchronous commit instead.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commitNowAllowingStateLoss()
            } else {
                subscriptionDeeplinkFragment = GoalSubscriptionDeeplinkFragment.newInstance(
                    goalId = goalId,
                    goalTitle = goalTitle,
                    subIds = subIds,
                    couponCode = couponCode,
                    screen = screen,
                    payMode = payMode,
                    partners = partners
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, subscriptionDeeplinkFragment)
                    .commitAllowingStateLoss()
            }
        }

        AppPrefs.saveSelectedGoalId(goalId)

        initViewModelObservers()
    }

    private fun initViewModelObservers() {
        // SubscriptionSelected passes the chosen plan to the inherited startPayment. ErrorMessage
        // opens the educators screen and uses the event's goalSubscription value as the title. Any
        // other event is ignored.
        viewModel.eventFlow.observe(this, UnhandledContentObserver {
            when (it) {

                is GoalSubscriptionViewModel.ScreenEvent.SubscriptionSelected -> {
                    startPayment(it.goalSubscription)
                }
                is GoalSubscriptionViewModel.ScreenEvent.ErrorMessage -> {
                    EducatorsActivity.start(
                        context = this,
                        goalId = goalId,
                        goalTitle = it.goalSubscription,
                        from = "Goal Subscription Activity"
                    )
                }
                else -> {}
            }.exhaustive
        })
    }

    override fun onBackPressed() {
        // The default handling runs first. The deeplink extra path then also points the dashboard
        // at goal selection and publishes a request to start the dashboard with the task cleared.
        super.onBackPressed()
        if (screen == "deeplink") {
            AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
            BaseObreDexModule.publishTriple(
                Triple(
                    this,
                    "",
                    BaseObreDexModule.ObreDexNavTarget.START_DASHBOARD_ACTIVITY_CLEAR_TASK
                )
            )
            finish()
        }
    }

    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()
        // The plan list fragment may not exist, either on the direct-payment path or after
        // recreation, so it is reset only when it was created.
        if (::fragment.isInitialized) {
            fragment.resetCoupons()
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // Tags the purchase with this screen's name before the inherited payment contract is
        // launched.
        purchaseModel.screen = "Goal Subscription plan page"
        openAllPaymentIntentContract.launch(purchaseModel)
    }

    private fun restartWithDeeplink() {
        // Relaunches in deeplink mode without subIds, payMode, partners or directPayment, so the
        // new instance shows the plan list fragment. This instance finishes in either case.
        if (directPayment) {
            start(
                context = this,
                goalId = goalId,
                goalTitle = goalTitle,
                couponCode = couponCode,
                screen = "deeplink"
            )
        }
        finish()
    }

    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // The transaction id is compared case-insensitively with the last saved one. For example,
        // a saved "ABC" and an incoming "abc" send nothing. The id is saved before sending, so it
        // counts as handled even when goalSubscription is null.
        if (!razorpayObject.transId.equals(
                AppPrefs.getLastTransactionId(),
                true
            )
        ) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            razorpayObject.goalSubscription?.let {
                sendPurchaseEvents(
                    it,
                    razorpayObject.currency
                )
            }
        }
    }

    private fun sendPurchaseEvents(goalSub: GoalSubscription, currency: String) {
        // The single purchased plan becomes the one-item product list of the event.
        val products: List<Any?> = ArrayList(listOf(goalSub))
        val purchaseEvent = PurchaseEventBuilder().apply {
            setProductId(goalSub.id)
            setProductType("GoalSubs")
            setOldCost(goalSub.oldCost)
            setCouponCode(goalSub.coupon ?: "")
            setPassType(goalSub.type)
            setValidity(DateUtils.formatValidity(goalSub.validity))
            setProducts(products)
            setProductName(goalSub.title)
            setCurrency(currency)
            setCost(goalSub.cost)
            setItemType("product")
            setCategory("GoalSubs")
        }

        AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEvent), this)
    }

    /**
     * The base handling runs first. If the analytics step throws, the exception is only logged and
     * afterCompletePayment is skipped, so the screen stays open.
     */
    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        try {
            sendPurchasedEvents(razorpayObject)
            afterCompletePayment()
        } catch (exception: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    fun afterCompletePayment() {
        // finish only marks the activity for removal, so it can still serve as the context for
        // launching the post-enrollment screen.
        finish()

        PostGoalEnrollmentActivity.start(
            context = this,
            goalId = goalId,
            goalTitle = goalTitle
        )
    }


    override fun onUiChangeShowGoalTransactionSuccess(response: Any?) {
        super.onUiChangeShowTransactionSuccess(response)
        // A response that is not a Boolean is ignored. True completes the enrollment flow and
        // false goes to restartWithDeeplink.
        if (response is Boolean) {
            if (response) {
                afterCompletePayment()
            } else {
                restartWithDeeplink()
            }
        }
    }

    companion object {

        private const val GOAL_ID = "goal_id"

        private const val GOAL_TITLE = "goal_title"

        private const val DIRECT_PAYMENT = "direct_payment"

        /**
         * The key's mixed case must match exactly between start() and onCreate.
         */
        private const val COUPON_CODE = "coupon_Code"

        private const val GOAL_SUBS_IDS = "goal_subs_ids"

        /**
         * Builds the intent with the same keys onCreate reads. screen has no default and must
         * always be given, and directPayment defaults to false, which selects the plan list
         * fragment.
         */
        fun start(
            context: Context,
            goalId: String,
            goalTitle: String = "",
            subIds: String = "",
            couponCode: String = "",
            screen: String,
            directPayment: Boolean = false,
            payMode: String = "",
            partners: String = ""
        ) {
            context.startActivity(
                Intent(context, GoalSubscriptionActivity::class.java).apply {
                    putExtra(GOAL_ID, goalId)
                    putExtra(GOAL_TITLE, goalTitle)
                    putExtra(GOAL_SUBS_IDS, subIds)
                    putExtra(COUPON_CODE, couponCode)
                    putExtra(DIRECT_PAYMENT, directPayment)
                    putExtra("screen", screen)
                    putExtra("pay_mode", payMode)
                    putExtra("partners", partners)
                }
            )
        }
    }
}
