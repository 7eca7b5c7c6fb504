/*
 * An Android screen that reads goal details from its launching intent, asks a shared view model to
 * validate the goal id, and adds the list fragment once validation emits a non-null id. Payment
 * handling comes from BasePaymentActivity. When a payment completes, the screen sends at most one
 * analytics purchase event per transaction id, then closes and opens the post-enrollment screen.
 * The lateinit goal fields are set in onCreate before any observer or payment callback reads them.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import fragmentutils.addFragment
import app.analytics.PurchaseEventBuilder
import app.analytics.events.EcommercePurchaseEvent
import app.prefs.AppPrefs
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R

class SelbeBexListActivity : BasePaymentActivity() {
    lateinit var goalId: String
    lateinit var goalTitle: String
    lateinit var pitchLightImage: String
    lateinit var pitchdarkImage: String
    lateinit var from: String

    val syriLinViewModel: SyriLinSharedViewModel by viewModels()

    companion object Launcher {
        // goalId may be null here. onCreate then falls back to an empty string, as it does for
        // every missing extra.
        fun start(context: Context, goalId: String?, goalTitle: String, pitchLightImage: String, pitchDarkImage: String, from: String) {
            val intent = Intent(context, SelbeBexListActivity::class.java)
            intent.putExtra("goal_id", goalId)
            intent.putExtra("goal_title", goalTitle)
            intent.putExtra("pitch_light_image", pitchLightImage)
            intent.putExtra("pitch_dark_image", pitchDarkImage)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private fun observeGoalValidation() {
        // Null emissions are ignored, so no fragment is added for them.
        syriLinViewModel.validateGoalLive.observe(this) { goalId ->
            goalId?.let { openGoalFragment(it) }
        }
    }

    private fun openGoalFragment(goalId: String) {
        // Replaces the intent's goal id with the emitted one, which afterCompletePayment later
        // passes on.
        this.goalId = goalId
        addFragment(R.id.goal_test_series_list_fragment_container,
                SelbeBexListFragment.createInstance(goalId, goalTitle, pitchLightImage, pitchdarkImage, from = from),
                "SelbeBexListFragment")
    }

    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // Events are sent only once per transaction
        if (!razorpayObject.transId.equals(AppPrefs.getLastTransactionId(), true)) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            razorpayObject.goalSubscription?.let {

                // The products list holds just the one subscription object.
                val data: ArrayList<Any> = ArrayList()
                data.add(it)

                val purchaseEventBuilder = PurchaseEventBuilder()
                purchaseEventBuilder.setProductId(it.id)
                purchaseEventBuilder.setProductType("GoalSubs")
                purchaseEventBuilder.setOldCost(it.oldCost)

                // A missing coupon is sent as an empty string.
                purchaseEventBuilder.setCouponCode(it.coupon ?: "")
                purchaseEventBuilder.setPassType(it.type)
                purchaseEventBuilder.setValidity(DateUtils.formatValidity(it.validity))
                purchaseEventBuilder.setProducts(data)
                purchaseEventBuilder.setProductName(it.title)
                purchaseEventBuilder.setCurrency(razorpayObject.currency)
                purchaseEventBuilder.setCost(it.cost)
                purchaseEventBuilder.setItemType("product")
                purchaseEventBuilder.setCategory("GoalSubs")

                AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEventBuilder), this)
            }
        }
    }

    fun afterCompletePayment() {
        // finish only schedules this activity to close, so starting the next activity from this
        // context right after it still works.
        finish()
        PostGoalEnrollmentActivity.launcher.start(this, goalId, goalTitle)
    }

    override fun onCompletePaymentResponse(obj: Any?) {
        super.onCompletePaymentResponse(obj)
        // An exception from event building or navigation is only logged. If sendPurchasedEvents
        // throws, afterCompletePayment is skipped and this screen stays open.
        try {
            sendPurchasedEvents(this.razorpayObject)
            afterCompletePayment()
        } catch (e: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goal_test_series_list)

        // Each missing extra becomes an empty string, so every lateinit field is initialized
        // before use.
        goalId = intent.getStringExtra("goal_id") ?: ""
        goalTitle = intent.getStringExtra("goal_title") ?: ""
        pitchLightImage = intent.getStringExtra("pitch_light_image") ?: ""
        pitchdarkImage = intent.getStringExtra("pitch_dark_image") ?: ""
        from = intent.getStringExtra("from") ?: ""

        observeGoalValidation()

        syriLinViewModel.validateGoalId(goalId)
    }

    override fun onUiChangeShowGoalTransactionSuccess(isSkipFirebaseCall: Any?) {
        super.onUiChangeShowTransactionSuccess(isSkipFirebaseCall)
        // Only a Boolean true closes this screen and opens the post-enrollment screen. Any other
        // value leaves it open.
        if (isSkipFirebaseCall is Boolean && isSkipFirebaseCall) {
            afterCompletePayment()
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // apply sets the screen name on the same model it returns, and that tagged model is what
        // the payment contract receives.
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            this.screen = "super_test_series_screen"
        })
    }

}
