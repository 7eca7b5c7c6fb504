/*
 * Hosts the educator screens for one goal and runs the goal subscription purchase started from
 * them. A caller uses start to pack the goal id, title, optional educator id, source and coupon
 * flag into the intent, and onCreate reads them back. onCreate then asks the shared SyriLin view
 * model to validate the goal id, and each validated id chooses either the all-educators list or a
 * single educator's page in one container. Goal selections posted to the educators view model open
 * the subscription bottom sheet. A finished payment sends one purchase event per transaction id,
 * closes this screen and opens the post-enrollment screen.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators

import com.dornerio.tbapp.libs.DateUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.PurchaseEventBuilder
import app.analytics.QuadEventAttributes
import app.analytics.ZalteTiaPageVisitedEventAttributes
import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.ZaltetiaPageVisitedEvent
import app.educators.EducatorsSharedViewModel
import app.paging.FragmentHelper
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.syrilin.SyriLinSharedViewModel
import app.obredex.ui.GoalEnrollmentView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.ui.fragments.educators.individualEducator.IndividualEducatorFragment
import java.util.Date

class EducatorsActivity : BasePaymentActivity(), GoalEnrollmentView {

    companion object {
        /**
         * Only goalId has no default. The extra keys written here must match the ones read in
         * onCreate and onGoalSelected.
         */
        fun start(
            context: Context, goalId: String?,
            goalTitle: String = "",
            educatorId: String? = null,
            from: String = "",
            showCouponPopup: Boolean = false
        ) {
            val intent = Intent(context, EducatorsActivity::class.java).apply {
                putExtra("goal_id", goalId)
                putExtra("goal_title", goalTitle)
                putExtra("educatorId", educatorId)
                putExtra("from", from)
                putExtra("show_coupon_popup", showCouponPopup)
            }
            context.startActivity(intent)
        }
    }

    val syriLinViewModel: SyriLinSharedViewModel by viewModels()
    /**
     * Created from this activity's ViewModelProvider, so every lookup with this activity as owner
     * gets the same instance.
     */
    val educatorsViewModel: EducatorsSharedViewModel by lazy {
        ViewModelProvider(this)[EducatorsSharedViewModel::class.java]
    }
    /**
     * Set only by the selectedGoal observer, not by onGoalSelected. It stays empty until a goal is
     * picked, and afterCompletePayment passes it on as is.
     */
    private var goalId: String = ""
    private var goalName: String = ""
    /**
     * Assigned in onCreate before validateGoalId runs. LiveData observers fire only once the
     * activity is started, so onGoalSelected sees a value.
     */
    lateinit var goalTitle: String
    private var educatorId: String? = null
    private var goalSubscriptionSheet: GoalSubscriptionBottomSheet? = null

    override val title: String
        get() = goalName
    override val subtitle: String
        get() = goalId

    /**
     * Must run before validateGoalId in onCreate so the validation result has an observer. A null
     * id from validation is ignored and shows no fragment.
     */
    private fun initViewModelObservers() {

        syriLinViewModel.validateGoalLive.observe(this) { goalId ->
            if (goalId != null)
                onGoalSelected(goalId)
        }

        // Each selection overwrites the stored goal id and name, which feed title, subtitle and
        // afterCompletePayment. An empty goalId stores the values but opens no sheet. isPayInEMI
        // true becomes the pay mode "payInEMI", and null partners become "".
        LiveDataUtils.asEvent(educatorsViewModel.selectedGoal).observe(this) {
            this.goalId = it.goalId
            this.goalName = it.goalName
            if (it.goalId.isNotEmpty()) {
                showGoalSubscriptionSheet(
                    it.goalId,
                    it.goalName,
                    it.couponCode,
                    if (it.isPayInEMI) "payInEMI" else "",
                    it.partners ?: ""
                )
            }
        }
    }

    /**
     * The goal id is saved to prefs before the screen is chosen. A non-null educatorId from the
     * intent opens that educator's page and tags the visit "Individual Educator". Otherwise the
     * full list opens. A missing "from" extra becomes "empty".
     */
    private fun onGoalSelected(goalId: String) {
        AppPrefs.saveSelectedGoalId(goalId)

        val goalSub = AppPrefs.findGoalSub(goalId)
        if (goalSub != null) {
            val expirationDate = DateUtils.parseServerTime(goalSub.expiry)
            val now = Date()

            if (expirationDate.time > now.time) {

            }
        }

        trackAllEducatorsPageView(goalTitle)

        val source = intent.getStringExtra("from") ?: "empty"
        val showCouponPopup = intent.getBooleanExtra("show_coupon_popup", false)

        if (educatorId != null) {
            showIndividualEducatorFragment(educatorId!!, goalId, source, showCouponPopup)
            trackZalteTiaPageVisited(
                goalId,
                goalTitle,
                "ZalteTia Individual Educator"
            )
        } else {
            showAllEducatorsFragment(goalId, goalTitle, source)
            trackZalteTiaPageVisited(
                goalId,
                goalTitle,
                "ZalteTia All Educators"
            )
        }
    }

    /**
     * Replaces whatever fragment is in the container, so switching goals swaps the list instead of
     * stacking it.
     */
    private fun showAllEducatorsFragment(
        newGoalId: String,
        newGoalTitle: String,
        from: String
    ) {
        FragmentHelper.replaceFragment(
            this,
            R.id.all_educators_fragment_container,
            AllEducatorsFragment.newInstance(
                newGoalId, newGoalTitle, from,
                false
            ),
            "AllEducatorsFragment"
        )
    }

    private fun showIndividualEducatorFragment(
        educatorId: String,
        goalId: String,
        from: String,
        showCouponPopup: Boolean
    ) {
        FragmentHelper.replaceFragment(
            this,
            R.id.all_educators_fragment_container,
            IndividualEducatorFragment.newInstance(educatorId, goalId, from, showCouponPopup),
            "IndividualEducatorFragment"
        )
    }

    /**
     * Deduplicates by transaction id, ignoring case. If the saved id is "ABC" and the new one is
     * "abc", nothing is sent. The new id is saved before the subscription is checked, so a payment
     * without a goal subscription also uses up its id. The subscription is both the product list's
     * only item and the source of every product field.
     */
    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        if (!razorpayObject.transId.equals(
                AppPrefs.getLastTransactionId(),
                true
            )
        ) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            val items = ArrayList<Any?>()
            val subscription = razorpayObject.goalSubscription
            if (subscription != null) {
                items.add(subscription)
                val purchaseEventBuilder = PurchaseEventBuilder()
                purchaseEventBuilder.setProductId(subscription.id)
                purchaseEventBuilder.setProductType("GoalSubs")
                purchaseEventBuilder.setOldCost(subscription.oldCost)
                purchaseEventBuilder.setCouponCode(subscription.coupon ?: "")
                purchaseEventBuilder.setPassType(subscription.type)
                purchaseEventBuilder.setValidity(DateUtils.formatValidity(subscription.validity))
                purchaseEventBuilder.setProducts(items)
                purchaseEventBuilder.setProductName(subscription.title)
                purchaseEventBuilder.setCurrency(razorpayObject.currency)
                purchaseEventBuilder.setCost(subscription.cost)
                purchaseEventBuilder.setItemType("product")
                purchaseEventBuilder.setCategory("GoalSubs")
                AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEventBuilder), this)
            }
        }
    }

    private fun trackAllEducatorsPageView(goalTitle: String) {
        val customPageViewEventAttributes = QuadEventAttributes().apply {
            // plan and region both carry the goal title after a fixed prefix, e.g.
            // "ZalteTiaAllEducators~Banking" for a goal titled "Banking".
            plan = "ZalteTiaAllEducators~$goalTitle"
            region = "ZalteTiaAllEducators~$goalTitle"
        }
        AnalyticsRouter.trackEvent(CustomPageViewEvent(customPageViewEventAttributes), this)
    }

    /**
     * Null arguments are sent as empty strings.
     */
    private fun trackZalteTiaPageVisited(
        goalId: String?,
        goalName: String?,
        pageName: String?
    ) {
        val zalteTiaPageVisitedEventAttributes =
            ZalteTiaPageVisitedEventAttributes(goalId ?: "", goalName ?: "", pageName ?: "")
        AnalyticsRouter.trackEvent(
            ZaltetiaPageVisitedEvent(zalteTiaPageVisitedEventAttributes),
            this
        )
    }

    /**
     * Any sheet still attached is dismissed and cleared first, so the field tracks only one sheet.
     * With an empty coupon the sheet gets no applied-from details. With a coupon it is tagged as
     * applied on the individual teacher page, with educatorId or "" as the source id.
     */
    private fun showGoalSubscriptionSheet(
        goalId: String?,
        goalName: String?,
        couponCode: String,
        payInEMI: String,
        partners: String
    ) {
        if (goalSubscriptionSheet != null && goalSubscriptionSheet?.isAdded == true) {
            goalSubscriptionSheet?.dismiss()
            goalSubscriptionSheet = null
        }
        goalSubscriptionSheet = if (couponCode.isEmpty()) {
            GoalSubscriptionBottomSheet.newInstance(
                goalId = goalId,
                goalTitle = goalName,
                screen = "ZalteTia Individual Educator",
                couponCode = couponCode,
                couponCategory = if (couponCode.isEmpty()) "" else "onPageComponent",
                payMode = payInEMI,
                partners = partners
            )
        } else {
            GoalSubscriptionBottomSheet.newInstance(
                goalId = goalId,
                goalTitle = goalName,
                screen = "ZalteTia Individual Educator",
                couponCode = couponCode,
                couponCategory = if (couponCode.isEmpty()) "" else "onPageComponent",
                appliedFromId = educatorId ?: "",
                appliedFromType = "individualTeacherPage",
                appliedFromFor = "goal",
                appliedFromComponent = "coupon_component",
                payMode = payInEMI, partners = partners
            )
        }

        goalSubscriptionSheet?.show(supportFragmentManager, "GoalSubscriptionBottomSheet")
    }

    /**
     * Uses dismissAllowingStateLoss because onStop calls it. By then the state may already be
     * saved, and a plain dismiss could throw.
     */
    override fun onDismiss() {
        if (goalSubscriptionSheet != null && goalSubscriptionSheet!!.isAdded) {
            goalSubscriptionSheet?.dismissAllowingStateLoss()
        }
    }

    /**
     * finish() only schedules the close, so this activity can still start the post-enrollment
     * screen right after. That screen gets the goal id and name from the last selection.
     */
    fun afterCompletePayment() {
        finish()
        PostGoalEnrollmentActivity.launcher.start(this, goalId, goalName)
    }

    /**
     * The superclass handles the response first. If sending events or navigating throws, the error
     * is only logged and the user stays on this screen. A throw in sendPurchasedEvents also skips
     * afterCompletePayment.
     */
    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        try {
            sendPurchasedEvents(razorpayObject)
            afterCompletePayment()
        } catch (e: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_educators)
        initViewModelObservers()

        // A missing goal id is sent for validation as an empty string.
        val goalIdString = intent.getStringExtra("goal_id") ?: ""
        goalTitle = intent.getStringExtra("goal_title") ?: ""
        educatorId = intent.getStringExtra("educatorId")

        syriLinViewModel.validateGoalId(goalIdString)
    }

    /**
     * Closes the subscription sheet whenever the activity leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        onDismiss()
    }

    /**
     * Tags the purchase model with this screen's name before launching the payment contract. The
     * passed object is changed, not copied.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(
            purchaseModel.apply {
                screen = "super_educator_page"
            }
        )
    }

    /**
     * Only a Boolean true response closes this screen. Any other value leaves it open.
     */
    override fun onUiChangeShowGoalTransactionSuccess(response: Any?) {
        super.onUiChangeShowTransactionSuccess(response)
        if (response is Boolean && response) {
            afterCompletePayment()
        }
    }
}
