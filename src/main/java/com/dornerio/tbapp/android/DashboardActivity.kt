package com.dornerio.tbapp.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.home.dashboard.DashboardFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity

/**
 * The app's home screen. It hosts [DashboardFragment] in the content frame and hands it the
 * extras it was started with ("goal_id", "goal_title", "instance_from", "OPEN_BLOG_FRAGMENT",
 * the restrict-hamburger flag), so the fragment reads them from its arguments.
 */
class DashboardActivity : BaseActivity(), DashboardActivityHelper {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_dashboard)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, DashboardFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }

    /** Shows the days left before the user's pass expires, reported by the passes page. */
    override fun updateCount(daysLeftToExpire: Int) {
        findViewById<TextView>(R.id.allPassesTv)?.apply {
            text = daysLeftToExpire.toString()
            visibility = if (daysLeftToExpire > 0) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /** Opens the dashboard with the given extras (goal id, title and origin). */
        fun start(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, DashboardActivity::class.java).putExtras(bundle))
        }

        /** Opens the dashboard for the goal in [bundle] ("goal_id", "instance_from"). */
        fun startWithGoal(context: Context, bundle: Bundle) {
            start(context, bundle)
        }
    }
}
