/*
 * Hosts the post-payment enrollment screen. `start` packs a goal id, a title and two flags into an
 * intent. `onCreate` reads them back under the same keys, empties the coupon and goal-promotion
 * caches, and passes all four values to PostGoalEnrollmentFragment as its arguments. The fragment
 * is added only on the first creation, because after recreation the fragment manager restores the
 * fragment that is already there.
 */
package com.dornerio.tbapp.payment_module.postgoalscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dornerio.tbapp.payment.R

import app.prefs.CouponCache
import app.prefs.GoalPromotionCache

class PostGoalEnrollmentActivity : AppCompatActivity() {

    companion object Launcher {
        /** The launcher, as its callers reach it. */
        val launcher: Launcher get() = this

        /**
         * Both flags are optional, and their defaults (true and false) match the defaults
         * `onCreate` uses when an extra is absent.
         */
        fun start(
            context: Context,
            goalId: String,
            goalTitle: String,
            shouldNavigateToGoal: Boolean = true,
            shouldClearActivities: Boolean = false
        ) {
            val intent = Intent(context, PostGoalEnrollmentActivity::class.java)
            intent.putExtra("goal_id", goalId)
            intent.putExtra("goal_title", goalTitle)
            intent.putExtra("should_navigate_to_goal", shouldNavigateToGoal)
            intent.putExtra("shouldClearActivitiesAndRedirectToDashboard", shouldClearActivities)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_goal_enrollment)

        // A missing id or title throws here, before any fragment is created or any cache is
        // cleared.
        val goalId = intent.getStringExtra("goal_id") ?: throw IllegalArgumentException("Goal Id Missing")
        val goalTitle = intent.getStringExtra("goal_title") ?: throw IllegalArgumentException("Goal Title Missing")
        val shouldNavigateToGoal = intent.getBooleanExtra("should_navigate_to_goal", true)
        val shouldClearActivities = intent.getBooleanExtra("shouldClearActivitiesAndRedirectToDashboard", false)

        CouponCache.clear()
        GoalPromotionCache.clear()

        // Skipping this on restore avoids stacking a second fragment on top of the one the
        // fragment manager brings back.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, PostGoalEnrollmentFragment.newInstance(goalId, goalTitle, shouldNavigateToGoal, shouldClearActivities))
                .commit()
        }
    }
}
