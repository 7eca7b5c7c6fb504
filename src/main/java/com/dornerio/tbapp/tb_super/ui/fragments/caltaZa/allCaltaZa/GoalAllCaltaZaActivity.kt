/*
 * Shows the list screen for one goal: goal details arrive as intent extras, the goal id is handed
 * to a shared view model for validation, and the list fragment is built only once a validated id
 * comes back through live data. Payment completion is handled here as well. A purchase analytics
 * event is sent at most once per transaction id. Then the activity finishes and opens the
 * post-enrollment screen. Purchases start through the base class contract after the model is
 * tagged with this screen's name.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.caltaZa.allCaltaZa

import app.analytics.PurchaseEventBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R
import app.analytics.events.EcommercePurchaseEvent
import app.paging.FragmentHelper
import app.prefs.AppPrefs
import app.syrilin.SyriLinSharedViewModel

class GoalAllCaltaZaActivity : BasePaymentActivity() {
    private val viewModel: SyriLinSharedViewModel by viewModels()

    /**
     * Starts as the intent extra but is overwritten by the id the view model returns, and that
     * value is what the post-enrollment screen receives.
     */
    lateinit var goalId: String
    lateinit var goalTitle: String
    lateinit var pitchLightImage: String
    lateinit var pitchdarkImage: String
    lateinit var selectedCaltaZaFilterKey: String

    companion object {

        /**
         * Each argument travels as a string extra under a fixed key that onCreate reads back; a
         * null goalId becomes an empty string there.
         */
        fun start(
            context: Context,
            goalId: String?,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedCaltaZaFilterKey: String
        ) {
            val intent = Intent(context, GoalAllCaltaZaActivity::class.java)
            intent.apply {
                putExtra("goal_id", goalId)
                putExtra("goal_title", goalTitle)
                putExtra("pitch_light_image", pitchLightImage)
                putExtra("pitch_dark_image", pitchDarkImage)
                putExtra("selected_filter_key", selectedCaltaZaFilterKey)
            }
            context.startActivity(intent)
        }
    }

    private fun observeGoalId() {
        viewModel.validateGoalLive.observe(this) {
            // Null emissions are ignored, so no fragment appears until a non-null id arrives; each
            // later non-null emission rebuilds the fragment.
            it ?: return@observe
            showCaltaZaListFragment(it)
        }
    }

    private fun showCaltaZaListFragment(goalId: String) {
        this.goalId = goalId
        val fragment = GoalAllCaltaZaListFragment.newInstance(
            this.goalId,
            goalTitle,
            pitchLightImage,
            pitchdarkImage,
            selectedCaltaZaFilterKey
        )

        // Replacing rather than adding keeps a single list fragment in the container when the live
        // data emits more than once.
        FragmentHelper.replaceFragment(
            this,
            R.id.goal_live_series_list_fragment_container,
            fragment,
            "GoalCaltaZaListFragment"
        )
    }

    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // Skip the events if this transaction was already reported
        if (!razorpayObject.transId.equals(
                AppPrefs.getLastTransactionId(),
                true
            )
        ) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            // Without a goal subscription no event is sent, though the transaction id is still
            // saved.
            razorpayObject.goalSubscription?.let {
                val list = ArrayList<Any>()
                list.add(it)
                val eventBuilder = PurchaseEventBuilder()
                eventBuilder.setProductId(it.id)
                eventBuilder.setProductType("GoalSubs")
                eventBuilder.setOldCost(it.oldCost)
                // A missing coupon is reported as an empty string.
                eventBuilder.setCouponCode(it.coupon ?: "")
                eventBuilder.setPassType(it.type)
                eventBuilder.setValidity(
                    DateUtils.getDateInEnglishLocale(
                        it.validity
                    )
                )
                eventBuilder.setProducts(list)
                eventBuilder.setProductName(it.title)
                eventBuilder.setCurrency(razorpayObject.currency)
                eventBuilder.setCost(it.cost)
                eventBuilder.setItemType("product")
                eventBuilder.setCategory("GoalSubs")

                val checkoutSuccessEvent = EcommercePurchaseEvent(
                    eventBuilder
                )

                AnalyticsRouter.trackEvent(checkoutSuccessEvent, this)
            }
        }
    }

    fun afterCompletePayment() {
        // Finishes this screen, then starts the post-enrollment screen with the current goal id
        // and title.
        finish()
        PostGoalEnrollmentActivity.start(
            this,
            goalId,
            goalTitle
        )
    }

    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        // Any exception from reporting or navigation is only logged; if reporting throws,
        // afterCompletePayment is skipped and the screen stays open.
        try {
            sendPurchasedEvents(razorpayObject = razorpayObject)
            afterCompletePayment()
        } catch (e: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    override fun onUiChangeShowGoalTransactionSuccess(purchaseModel: Any?) {
        super.onUiChangeShowTransactionSuccess(purchaseModel)
        // Only a Boolean true closes the screen; false, null or any other type leaves it open.
        if (purchaseModel is Boolean && purchaseModel) {
            afterCompletePayment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goal_all_live_series)
        goalId = intent.getStringExtra("goal_id").orEmpty()
        goalTitle = intent.getStringExtra("goal_title").orEmpty()
        pitchLightImage = intent.getStringExtra("pitch_light_image").orEmpty()
        pitchdarkImage = intent.getStringExtra("pitch_dark_image").orEmpty()
        selectedCaltaZaFilterKey = intent.getStringExtra("selected_filter_key").orEmpty()
        // No fragment is shown here; it waits for the validated id from the view model.
        observeGoalId()
        viewModel.validateGoalId(goalId)
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val contract = openAllPaymentIntentContract
        // The screen tag overwrites whatever value the model carried before the contract is
        // launched.
        purchaseModel.screen = "goal_all_series_screen"
        contract.launch(purchaseModel)
    }
}
