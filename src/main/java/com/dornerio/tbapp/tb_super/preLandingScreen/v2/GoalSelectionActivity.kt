/*
 * Hosts the goal selection screen. A static starter packs the goal and category filters into
 * intent extras, and onCreate hands those extras unchanged to a GoalSelectionFragment placed in
 * the layout's container. The fragment is added only on a first creation, while the screen-visit
 * analytics event is sent on every creation.
 */
package com.dornerio.tbapp.tb_super.preLandingScreen.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.ToggleEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.tb_super.R
import app.analytics.events.SuperGoalSelectionScreenVisitedEvent
import app.paging.FragmentHelper
import app.prefs.AppPrefs
import app.lorvelin.ActivityGoalSelectionBinding

class GoalSelectionActivity : BaseActivity() {
    private lateinit var binding: ActivityGoalSelectionBinding
    companion object {
        fun startGoalSelection(
            context: Context,
            goalIds: String = "",
            categoryIds: String = "",
            showCategoryGoals: Boolean = false,
            categoryName: String? = null
        ) {
            val intent = Intent(context, GoalSelectionActivity::class.java).apply {
                // NEW_TASK lets this start from a context that is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("goalIds", goalIds)
                putExtra("categoryIds", categoryIds)
                putExtra("showCategoryGoals", showCategoryGoals)
                putExtra("categoryName", categoryName)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_selection)

        // After recreation the system restores the fragment that was added before, so adding it
        // again would make a duplicate.
        if (savedInstanceState == null) {
            initFragment()
        }
        trackScreenView()
    }

    private fun trackScreenView() {
        // The event's enabled flag records whether any goal subscriptions are stored; null or
        // empty gives false.
        val goalSubs = AppPrefs.getGoalSubs()
        val toggleEventAttributes = ToggleEventAttributes().apply {
            enabled = !goalSubs.isNullOrEmpty()
            label = "zaltetiaGoalSelectionScreen"
        }

        AnalyticsRouter.trackEvent(SuperGoalSelectionScreenVisitedEvent(toggleEventAttributes), this)
    }

    private fun initFragment() {
        // With no extras, no fragment is added and the container stays empty.
        intent.extras?.let {
            FragmentHelper.addFragment(
                this,
                R.id.goal_selection_fragment,
                GoalSelectionFragment.newInstance(it),
                "GoalSelectionFragment"
            )
        }
    }
}
