/*
 * Lists the courses of one goal once the goal id has been confirmed, and handles a
 * goal-subscription purchase made from that list. onCreate reads the extras written by start, logs
 * a page view, then subscribes to the shared view model's validated-goal stream before asking it
 * to validate the id from the intent. Each non-null value from that stream replaces goalId and
 * shows the courses fragment with it, so later payment handling uses the validated id. A finished
 * payment sends one purchase event per new transaction and then moves on to the post-enrollment
 * screen.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.analytics.PurchaseEventBuilder
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.EcommercePurchaseEvent
import app.paging.FragmentHelper
import app.prefs.AppPrefs
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R
import java.util.ArrayList

class AllCoursesActivity : BasePaymentActivity() {

    /**
     * Holds the intent value until validation replaces it. After onCreate it is never null,
     * because a missing extra falls back to an empty string.
     */
    private var goalId: String? = null
    lateinit var goalTitle: String

    /**
     * These lateinit fields are all set in onCreate with empty-string fallbacks, so reading any of
     * them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var pitchLightImage: String
    lateinit var pitchdarkImage: String
    lateinit var selectedFilterKey: String
    lateinit var from: String
    /**
     * Created lazily on first access and scoped to this activity, so it and its LiveData survive
     * configuration changes.
     */
    val viewModel by viewModels<SyriLinSharedViewModel>()

    companion object {
        // from defaults to an empty string, which onCreate also uses when the extra is absent. The
        // keys written here must match the ones onCreate reads.
        fun start(
            context: Context,
            goalId: String?,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedCoursesFilterKey : String,
            from: String = ""
        ) {
            val intent = Intent(context, AllCoursesActivity::class.java)
            intent.putExtra("goal_id", goalId)
            intent.putExtra("goal_title", goalTitle)
            intent.putExtra("pitch_light_image", pitchLightImage)
            intent.putExtra("pitch_dark_image", pitchDarkImage)
            intent.putExtra("pitch_dark_image", pitchDarkImage)
            intent.putExtra("selected_filter_key", selectedCoursesFilterKey)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_courses)
        goalId = intent.getStringExtra("goal_id") ?: ""
        goalTitle = intent.getStringExtra("goal_title") ?: ""
        from = intent.getStringExtra("from") ?: ""
        pitchLightImage = intent.getStringExtra("pitch_light_image") ?: ""
        pitchdarkImage = intent.getStringExtra("pitch_dark_image") ?: ""
        selectedFilterKey = intent.getStringExtra("selected_filter_key") ?: ""

        val props = QuadEventAttributes()
        // Plan and region carry the same value, the page name joined to the goal title with a
        // tilde, for example "ZalteTiaAllCourses~Banking".
        props.plan = "ZalteTiaAllCourses~$goalTitle"
        props.region = "ZalteTiaAllCourses~$goalTitle"
        AnalyticsRouter.trackEvent(
            CustomPageViewEvent(props),
            this
        )
        // The fragment is shown once the validated goal id arrives from the observer
        observeGoalTitle()
        // Observing first means the result of this call is not missed, and LiveData also replays
        // its latest value to an observer added later.
        viewModel.validateGoalId(goalId)
    }

    private fun observeGoalTitle() {
        // With this activity as owner, values arrive only while it is at least started, and the
        // observer is removed on destroy. Null values show nothing.
        viewModel.getValidateGoalLive().observe(this) {
            it?.let {
                showAllCoursesFragment(it)
            }
        }
    }

    private fun showAllCoursesFragment(goalId: String) {
        // Each emission builds a new fragment instance from the current field values.
        this.goalId = goalId
        FragmentHelper.showFragment(
            activity = this,
            containerId = R.id.all_courses_fragment_container,
            fragment = AllCoursesFragment.newInstance(
                goalId,
                goalTitle,
                pitchLightImage,
                pitchdarkImage,
                selectedFilterKey,
                from
            ),
            tag = "AllCoursesFragment"
        )
    }

    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // Skip transactions that have already been reported
        if (!razorpayObject.transId.equals(AppPrefs.getLastTransactionId(), true)) {
            // The id is saved before the subscription check, so a transaction with no goal
            // subscription is still recorded and skipped next time. The match ignores case.
            AppPrefs.saveLastTransactionId(razorpayObject.transId)

            val goalSubscription = razorpayObject.getGoalSubscription()

            if (goalSubscription != null) {
                val subscriptions = ArrayList<Any>()
                subscriptions.add(goalSubscription)
                val builder = PurchaseEventBuilder()
                builder.setProductId(goalSubscription.id)
                builder.setProductType("GoalSubs")
                builder.setOldCost(goalSubscription.oldCost)
                builder.setCouponCode(goalSubscription.coupon ?: "")
                builder.setPassType(goalSubscription.type)
                builder.setValidity(DateUtils.formatValidity(goalSubscription.validity))
                builder.setProducts(subscriptions)
                builder.setProductName(goalSubscription.title)
                builder.setCurrency(razorpayObject.currency)
                builder.setCost(goalSubscription.cost)
                builder.setItemType("product")
                builder.setCategory("GoalSubs")
                AnalyticsRouter.trackEvent(
                    EcommercePurchaseEvent(builder),
                    this
                )
            }
        }
    }

    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        try {
            // If sending throws, afterCompletePayment does not run and only a fixed message is
            // logged, without the exception.
            sendPurchasedEvents(razorpayObject)
            afterCompletePayment()
        } catch (e: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    override fun onUiChangeShowGoalTransactionSuccess(event: Any?) {
        super.onUiChangeShowTransactionSuccess(event)
        // Only a Boolean true moves on; null or any other value gets only the base handling.
        if (event is Boolean && event == true) {
            afterCompletePayment()
        }
    }


    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val launcher =  openAllPaymentIntentContract
        // This tags the caller's model with this screen before launching through
        // openAllPaymentIntentContract, which this class uses but does not declare.
        purchaseModel.screen = "super_all_course_screen"
        launcher.launch(purchaseModel)
    }

    fun afterCompletePayment() {
        // finish only schedules the close, so the launch below still runs. Since goalId is
        // non-null after onCreate, the enrollment screen opens with the validated id if one
        // arrived, and otherwise with the intent value.
        finish()

        goalId?.let {
            PostGoalEnrollmentActivity.launcher.start(
                context = this,
                goalId = it,
                goalTitle = goalTitle
            )
        }
    }

}
