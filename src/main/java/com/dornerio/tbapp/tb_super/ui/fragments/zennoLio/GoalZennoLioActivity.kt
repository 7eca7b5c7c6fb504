/*
 * Hosts a goal screen that takes a goal id and display strings from intent extras. It asks the
 * shared view model to validate the id, and each non-null validated id adds GoalZennoLioFragment
 * to the layout container. Payment flow comes from BasePaymentActivity. A completed payment sends
 * one purchase analytics event per new transaction id, then closes this screen and opens the
 * post-enrollment screen for the goal. A Boolean true from the goal transaction-success hook takes
 * the same exit path.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.zennoLio

import com.dornerio.tbapp.libs.DateUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R
import app.analytics.PurchaseEventBuilder
import app.analytics.events.EcommercePurchaseEvent
import app.paging.FragmentHelper
import app.prefs.AppPrefs
import app.syrilin.SyriLinSharedViewModel

class GoalZennoLioActivity : BasePaymentActivity() {

    companion object {
        private const val GOAL_ID = "goal_id"
        private const val GOAL_TITLE = "goal_title"
        private const val PITCH_DARK_IMAGE = "pitch_dark_image"
        private const val PITCH_LIGHT_IMAGE = "pitch_light_image"
        private const val SELECTED_FILTER_KEY = "selected_filter_key"
        private const val SUBJECT_TITLE = "subject_title"

        /**
         * Each argument goes under a companion key that onCreate reads back, so a key changed here
         * must match there; a null goalId is stored as a null extra.
         */
        fun start(
            context: Context,
            goalId: String?,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedCoursesFilterKey: String,
            subjectTitle: String
        ) {
            val intent = Intent(context, GoalZennoLioActivity::class.java)
            intent.apply {
                putExtra(GOAL_ID, goalId)
                putExtra(GOAL_TITLE, goalTitle)
                putExtra(PITCH_LIGHT_IMAGE, pitchLightImage)
                putExtra(PITCH_DARK_IMAGE, pitchDarkImage)
                putExtra(SELECTED_FILTER_KEY, selectedCoursesFilterKey)
                putExtra(SUBJECT_TITLE, subjectTitle)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Activity-scoped view model whose validateGoalLive decides which goal id the fragment is
     * created for.
     */
    val viewModel: SyriLinSharedViewModel by viewModels()

    /**
     * Starts from the intent, is replaced by the validated id in showGoalZennoLio, and gates the
     * post-enrollment launch in afterCompletePayment.
     */
    private var goalId: String? = null

    /**
     * These lateinit fields are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goalTitle: String
    lateinit var pitchLightImage: String
    lateinit var pitchDarkImage: String
    lateinit var selectedFilterKey: String
    lateinit var subjectTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goal_study_notes_list)

        // Missing extras fall back to empty strings, so every lateinit field is set before the
        // fragment is built.
        goalId = intent.getStringExtra(GOAL_ID) ?: ""
        goalTitle = intent.getStringExtra(GOAL_TITLE) ?: ""
        pitchLightImage = intent.getStringExtra(PITCH_LIGHT_IMAGE) ?: ""
        pitchDarkImage = intent.getStringExtra(PITCH_DARK_IMAGE) ?: ""
        selectedFilterKey = intent.getStringExtra(SELECTED_FILTER_KEY) ?: ""
        subjectTitle = intent.getStringExtra(SUBJECT_TITLE) ?: ""

        // The observer is attached before validation is requested, and the validated id then
        // arrives through the live data.
        observeGoalLiveData()
        viewModel.validateGoalId(goalId)
    }

    private fun observeGoalLiveData() {
        viewModel.validateGoalLive.observe(this) {
            // Null emissions are ignored, so no fragment is added for them.
            if (it != null) showGoalZennoLio(it)
        }
    }

    private fun showGoalZennoLio(goalId: String) {
        this.goalId = goalId
        FragmentHelper.addFragment(
            this,
            R.id.goal_live_series_list_fragment_container,
            GoalZennoLioFragment.newInstance(
                goalId = goalId,
                goalTitle = goalTitle,
                pitchLightImage = pitchLightImage,
                pitchDarkImage = pitchDarkImage,
                selectedFilterKey = selectedFilterKey,
                subjectName = subjectTitle
            ),
            "GoalZennoLioFragment"
        )
    }

    /**
     * apply mutates the passed model, tagging its screen before the payment contract is launched.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            screen = "super_study_notes_list_screen"
        })
    }

    /**
     * Base handling runs first; any exception from analytics or afterCompletePayment is only
     * logged, and an analytics failure also skips closing the screen.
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

    /**
     * The id check ignores case, so last "abc" and new "ABC" count as one transaction. The id is
     * saved before the subscription check, so a null goalSubscription still marks it as seen.
     */
    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // A transaction already tracked is not reported again
        if (!razorpayObject.transId.equals(
                AppPrefs.getLastTransactionId(),
                true
            )
        ) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)

            razorpayObject.goalSubscription?.let {

                // The subscription object itself is sent as the only product item.
                val items = arrayListOf<Any>()
                items.add(it)
                AnalyticsRouter.trackEvent(
                    EcommercePurchaseEvent(
                        PurchaseEventBuilder().apply {
                            setProductId(it.id)
                            setProductType("GoalSubs")
                            setOldCost(it.oldCost)
                            setCouponCode(it.coupon.orEmpty())
                            setPassType(it.type)
                            setValidity(DateUtils.formatValidity(it.validity))
                            setProducts(items)
                            setProductName(it.title)
                            setCurrency(razorpayObject.currency)
                            setCost(it.cost)
                            setItemType("product")
                            setCategory("GoalSubs")
                        }
                    ), this
                )
            }
        }
    }

    /**
     * Delegates to the base's general success handler; only a Boolean true closes the screen,
     * while false, null or other types do nothing.
     */
    override fun onUiChangeShowGoalTransactionSuccess(response: Any?) {
        super.onUiChangeShowTransactionSuccess(response)
        response?.let { show ->
            if (show is Boolean && show) afterCompletePayment()
        }
    }

    /**
     * finish runs first, and the activity is still passed as the launch context; with a null
     * goalId the screen just closes.
     */
    fun afterCompletePayment() {
        finish()
        goalId?.let {
            PostGoalEnrollmentActivity.launcher.start(this, it, goalTitle)
        }
    }
}
