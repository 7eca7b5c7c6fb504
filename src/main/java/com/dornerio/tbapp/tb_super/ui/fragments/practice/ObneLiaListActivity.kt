/*
 * start() puts the goal, title, pitch images and filter key into the intent, and onCreate reads
 * them back, turning any absent one into an empty string. It then asks the shared view model to
 * validate the goal id. When a valid id comes back it replaces goalId, and on first creation only,
 * the list fragment is placed in the content view. A finished payment closes this screen and opens
 * post-goal enrollment for the same goal.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity

/** The goal's practice-question list: hosts [ObneLiaListFragment] once the goal id is validated. */
class ObneLiaListActivity : BasePaymentActivity() {

    companion object {
        private const val GOAL_ID = "goal_id"
        private const val GOAL_TITLE = "goal_title"
        private const val PITCH_LIGHT_IMAGE = "pitch_light_image"
        private const val PITCH_DARK_IMAGE = "pitch_dark_image"
        private const val SELECTED_FILTER_KEY = "selected_filter_key"

        fun start(
            context: Context,
            goalId: String?,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedFilterKey: String,
            from: String
        ) {
            val intent = Intent(context, ObneLiaListActivity::class.java)
            intent.putExtra(GOAL_ID, goalId)
            intent.putExtra(GOAL_TITLE, goalTitle)
            intent.putExtra(PITCH_LIGHT_IMAGE, pitchLightImage)
            intent.putExtra(PITCH_DARK_IMAGE, pitchDarkImage)
            intent.putExtra(SELECTED_FILTER_KEY, selectedFilterKey)
            context.startActivity(intent)
        }
    }

    /**
     * Activity-scoped, so it and its validation result survive re-creation.
     */
    private val syriLinViewModel: SyriLinSharedViewModel by viewModels()

    private var goalId: String = ""
    private var goalTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goalId = intent.getStringExtra(GOAL_ID) ?: ""
        goalTitle = intent.getStringExtra(GOAL_TITLE) ?: ""
        val lightImage = intent.getStringExtra(PITCH_LIGHT_IMAGE) ?: ""
        val darkImage = intent.getStringExtra(PITCH_DARK_IMAGE) ?: ""
        val selectedFilterKey = intent.getStringExtra(SELECTED_FILTER_KEY) ?: ""

        syriLinViewModel.validateGoalLive.observe(this) { validGoalId ->
            if (validGoalId == null) return@observe
            goalId = validGoalId
            // After re-creation the fragment manager has restored the fragment, so only goalId is
            // refreshed.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        android.R.id.content,
                        ObneLiaListFragment.newInstance(
                            validGoalId, goalTitle, lightImage, darkImage, selectedFilterKey, ""
                        ),
                        "ObneLiaListFragment"
                    )
                    .commit()
            }
        }
        // Called after the observer is attached; an absent goal id is sent as an empty string.
        syriLinViewModel.validateGoalId(goalId)
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // The screen name is set on the purchase model before it is launched.
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            screen = "super_practice_list_screen"
        })
    }

    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        // goalId here is the validated id whenever validation returned one.
        finish()
        PostGoalEnrollmentActivity.launcher.start(this, goalId, goalTitle)
    }
}
